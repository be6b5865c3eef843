package com.qb.camera.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Like CenterLayoutManager, but a smooth scroll brings the item to the start of the list.
 */
open class TopLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    final override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val topSmoothScroller: RecyclerView.SmoothScroller =
            TopSmoothScroller(recyclerView!!.context)
        topSmoothScroller.targetPosition = position
        startSmoothScroll(topSmoothScroller)
    }

    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // The offset that puts the view's start on the list's start.
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            return boxStart - viewStart
        }

        // Same speed as CenterLayoutManager: 100 ms per inch.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 100F / displayMetrics.densityDpi
        }
    }
}
