/*
 * Adapts another no-argument function, running onSure each time this action is invoked.
 */
package app.ui

class RunOnSureAction(private val onSure: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onSure.invoke()
    }
}
