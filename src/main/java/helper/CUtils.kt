/*
 * Builds a mutable ArrayList from the given elements, callable statically from Java.
 */
package helper

object CUtils {
    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)
}
