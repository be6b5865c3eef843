package adapter

/** An item of a list with several item layouts: itemType picks the layout. */
interface MultiItem {
    val itemType: Int
}
