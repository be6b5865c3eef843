/*
 * Gives each item an equal inset of half the spacing on all four sides, so neighbours sit one full
 * spacing apart.
 */
package com.qb.camera.module.swap.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class StaggerItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Integer division: a spacing of 15 gives 7 per side and gaps of 14.
        outRect.top = spacing/2
        outRect.bottom = spacing/2
        outRect.right = spacing/2
        outRect.left = spacing/2
    }
}
