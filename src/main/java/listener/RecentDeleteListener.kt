package listener

import app.galberio.entity.RecentEntity

/** The delete button of a recent face: the item and its position in the list. */
fun interface RecentDeleteListener {
    fun onClickDelete(item: RecentEntity?, position: Int)
}
