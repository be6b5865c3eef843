/*
 * Horizontal LinearLayoutManager whose smooth scrolling brings the target item to the centre of
 * the RecyclerView rather than just into view, at a speed scaled by density.
 */
package com.qb.camera.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class CenterLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    final override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val centerSmoothScroller:RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView!!.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // 代表滑动到最终位置时的偏移量,我们要让 view 的中心对齐 recyclerview 的中心
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Distance from the view's centre to the box's centre, ignoring snapPreference: a box
            // of 0..1000 and a view of 100..300 give 500 - 200 = 300.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        // 速度,每个像素耗时 100 / densityDpi 毫秒
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // At 480 dpi this is about 0.21 ms per pixel, so denser screens cover more pixels per
            // millisecond.
            return 100F / displayMetrics.densityDpi
        }
    }
}
