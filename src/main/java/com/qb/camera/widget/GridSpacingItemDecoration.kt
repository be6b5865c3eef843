package com.qb.camera.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局通用间距分割线
 */
class GridSpacingItemDecoration : RecyclerView.ItemDecoration {

    /**
     * 策略Grid
     */
    private var spanCount = 3

    /**
     * 策略grid
     */
    private var includeEdge = false

    /**
     * 策略grid
     */
    private var spacing: Int

    /**
     * 网格布局
     *
     * @param space px
     */
    constructor(space: Int) {
        // includeEdge is always false here, so only the else branch runs. spanCount is fixed at 3.
        spacing = space
        includeEdge = false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // item column's left = spacing - column * spacing / spanCount
            // item column's right = (column + 1) * spacing / spanCount
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // item column's left = column * spacing / spanCount
            // item column's right = spacing - (column + 1) * spacing / spanCount
            outRect.left = column * spacing / spanCount
            // Each column's left plus right equals spacing * (spanCount - 1) / spanCount, so
            // columns keep equal width. With spacing 30 the lefts are 0, 10, 20 and the rights 20,
            // 10, 0.
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // The first row gets no top offset, so vertical spacing appears only between rows.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }


}
