/*
 * Adapts a plain lambda to CancelHandler, with invoke and onCancel both passing the cause to it.
 */
package coroutine.internal

class CancelHandlerWrapper(val handler: (Throwable?) -> Unit) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }

    override fun onCancel(cause: Throwable?) {
        handler(cause)
    }
}
