/*
 * On each onScrolled callback, after the base call, reads the layout position of the
 * RecyclerView's first attached child.
 */
package com.qb.camera.widget

import androidx.recyclerview.widget.RecyclerView

class SetDataScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))

        throw NullPointerException()
    }
}
