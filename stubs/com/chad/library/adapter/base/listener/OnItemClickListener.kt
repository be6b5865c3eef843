// Stand-in for BaseRecyclerViewAdapterHelper 3.x's item click listener.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemClickListener {
    /** position is the index in the adapter's data, not counting the header. */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
