/*
 * Both accessors return EventBus.getDefault(), so every caller shares one default bus.
 */
package app.bus

import org.greenrobot.eventbus.EventBus

/** The app's event bus. */
object EventBusHolder {
    @JvmStatic
    fun instance(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
