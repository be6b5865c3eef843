/*
 * Back-links a node to its heap and its slot index there.
 */
package app.coroutines

internal interface HeapNode {
    var heap: ThreadSafeHeap<*>?
    var index: Int
}
