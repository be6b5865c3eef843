/*
 * Returns a new, empty SparseIntArray on every call, so it can serve as a factory.
 */
package app.util

import android.util.SparseIntArray

object SparseIntArrayFactory : Function0<SparseIntArray>
{
    override fun invoke(): SparseIntArray
    {
        return SparseIntArray()
    }
}
