package element

/** Where a declaration comes from; onDispose releases what it holds. */
interface SourceElement {
    fun onDispose()
}
