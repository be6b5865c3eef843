/*
 * Gives offsets for a three-column grid. Adapter position 0 gets no offsets, and every later item
 * is placed as if numbered from zero.
 */
package com.qb.camera.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Recyclerview设置LayoutManager，此类对于网格布局类型的有效。
 */
class ChoosePictureDecoration(private var space: Int) : RecyclerView.ItemDecoration() {

    private var spanCount = 3

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // 第一个条目不设置间距
        if (pos == 0) return
        val p = pos - 1
        val mod = p % spanCount
        // With space 30, column 1 gets left 10 and right 10, and column 0 gets right 20, so the
        // two sides of each gap add up to 30.
        outRect.left = space * mod / spanCount
        outRect.right = space - (mod + 1) * space / spanCount
        outRect.bottom = space
        if (p in 0 until spanCount) {
            outRect.top = space / 2
        }
    }
}
