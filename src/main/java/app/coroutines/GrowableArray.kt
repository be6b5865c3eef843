/*
 * Index-addressed store that returns null past its end and grows on writes beyond it, publishing
 * each new backing array through a volatile field.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.max

internal class GrowableArray<T : Any>(size: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T?> = AtomicReferenceArray(size)

    operator fun get(index: Int): T? {
        val localArray = array
        return if (index < localArray.length()) localArray[index] else null
    }

    operator fun set(index: Int, value: T?) {
        val localArray = array
        val oldSize = localArray.length()
        if (index < oldSize) {
            localArray[index] = value
        } else {
            // New length is max(index + 1, 2 * oldSize): with oldSize 4, index 9 gives 10 and
            // index 5 gives 8.
            val temp = AtomicReferenceArray<T?>(max(index + 1, 2 * oldSize))
            for (i in 0 until oldSize) {
                temp[i] = localArray[i]
            }
            temp[index] = value
            array = temp
        }
    }

    fun size(): Int = array.length()
}
