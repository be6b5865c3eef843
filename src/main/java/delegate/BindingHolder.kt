package delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holds a value that is set once the owner is created, such as a screen's presenter. */
class BindingHolder<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
