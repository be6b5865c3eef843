/*
 * Synchronized array-backed min-heap: slot 0 holds the smallest node by compareTo, and every
 * node's index field is kept equal to its array slot so it can be located directly.
 */
package app.coroutines

/**
 * Binary heap with array-based storage.
 */
internal open class ThreadSafeHeap<T> where T : HeapNode, T : Comparable<T> {
    private var array: Array<T?>? = null
    public val isEmpty: Boolean get() = _size == 0

    /**
     * Volatile so isEmpty can read it without taking the lock.
     */
    @Volatile
    private var _size = 0

    @Synchronized
    public fun peek(): T? = array?.get(0)

    public fun removeFirstOrNull(): T? {
        return synchronized(this) {
            if (_size > 0) removeAtImpl(0) else null
        }
    }

    @Synchronized
    public fun insert(node: T) {
        node.heap = this
        var a = array
        if (a == null) {
            a = arrayOfNulls<HeapNode>(INITIAL_CAPACITY) as Array<T?>
            array = a
        } else if (_size >= a.size) {
            // Doubles when full: size 4 becomes 8.
            a = a.copyOf(2 * _size)
            array = a
        }
        val i = _size++
        a[i] = node
        node.index = i
        siftUp(i)
    }


    fun removeAtImpl(index: Int): T {
        val a = array!!
        _size--
        if (index < _size) {
            swap(index, _size)
            // The moved last node goes up if smaller than its parent, otherwise down; for example
            // index 5 has parent 2 and children 11 and 12.
            val parentIndex = (index - 1) / 2
            if (index > 0 && a[index]!! < a[parentIndex]!!) {
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                var i = index
                while (true) {
                    val left = 2 * i + 1
                    if (left >= _size) break
                    // Left child exists
                    val right = left + 1
                    var j = left
                    if (right < _size && a[right]!! < a[left]!!) j = right
                    if (a[i]!! <= a[j]!!) break
                    swap(i, j)
                    i = j
                }
            }
        }
        // The removed node now sits past the live range; its slot is cleared and its back-links
        // reset.
        val result = a[_size]!!
        result.heap = null
        result.index = -1
        a[_size] = null
        return result
    }


    fun swap(i: Int, j: Int) {
        val a = array!!
        val ni = a[j]!!
        val nj = a[i]!!
        a[i] = ni
        a[j] = nj
        ni.index = i
        nj.index = j
    }


    /**
     * Parent of k is (k - 1) / 2; stops at the root or once the parent is not greater.
     */
    tailrec fun siftUp(k: Int) {
        if (k <= 0) return
        val a = array!!
        val j = (k - 1) / 2
        if (a[j]!! <= a[k]!!) return
        swap(k, j)
        siftUp(j)
    }
}

private const val INITIAL_CAPACITY = 4
