/*
 * A horizontal RecyclerView layout manager that lays items left to right at top 0, each at its
 * measured width. Scrolling moves between the first and last item and never carries either one
 * past the view's edge. The initial layout adds every adapter item. Each scroll call adds at most
 * one neighbour on the side being revealed, clamps the distance at the ends, shifts all children
 * and then recycles those that left the view on the trailing side.
 */
package com.qb.camera.widget

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LooperLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, stateInput: RecyclerView.State) {
        val itemCount = itemCount
        //没有Item，界面空着吧
        if (itemCount <= 0) return
        //state.isPreLayout()是支持动画的
        if (stateInput.isPreLayout) return

        // Detaching first lets getViewForPosition reuse the scrapped views, so a repeated layout
        // does not duplicate children.
        detachAndScrapAttachedViews(recycler)

        // Example: widths 100, 150 and 80 give left edges 0, 100 and 250, so the row spans 330 px
        // whether or not it fits in the view.
        var offset = 0
        //初始化Child
        for (index in 0 until itemCount) {
            //这里就是从缓存里面取出
            val view = recycler.getViewForPosition(index)
            //将View添加到RecyclerView中
            addView(view)
            //对子View进行测量
            measureChildWithMargins(view, 0, 0)

            val childWidth = getDecoratedMeasuredWidth(view)
            val childHeight = getDecoratedMeasuredHeight(view)

            //将View进行布局，这里我们是水平布局
            layoutDecorated(view, offset, 0, offset + childWidth, childHeight)
            offset += childWidth
        }
    }

    /**
     * Only horizontal scrolling is reported, so scrollHorizontallyBy is the only scroll path.
     */
    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        stateInput: RecyclerView.State
    ): Int {
        val realDx: Int
        // A positive dx pulls content leftward and reveals items on the right.
        if (dx > 0) {
            //右滑
            val child = getChildAt(childCount - 1)
            if (child != null) {
                // Clamp example: with a width of 300, the last item's right edge at 340 and dx 60,
                // realDx is 40, which leaves that edge at 300.
                val layPos = getPosition(child)
                var willAddView: View? = null
                // A gap after the last child calls for the next adapter item. If the last child is
                // already the final item, nothing scrolls.
                if (child.right < width) {
                    if (layPos == itemCount - 1) {
                        realDx = 0
                    } else {
                        realDx = dx
                        //在末尾添加新的View
                        val nextLayoutPosition = layPos + 1
                        willAddView = recycler.getViewForPosition(nextLayoutPosition)
                    }
                } else {
                    // The last item stops with its right edge on the view's right edge.
                    realDx = if (layPos == itemCount - 1) minOf(dx, child.right - width) else dx
                }
                if (willAddView != null) {
                    addView(willAddView)//将View添加到RecyclerView中
                    measureChildWithMargins(willAddView, 0, 0)
                    val width = getDecoratedMeasuredWidth(willAddView)
                    val height = getDecoratedMeasuredHeight(willAddView)
                    // The new view starts at the current last child's right edge and keeps its own
                    // measured height from top 0.
                    layoutDecorated(willAddView, child.right, 0, child.right + width, height)
                }
            } else {
                realDx = 0
            }
        } else {
            //左滑
            val child = getChildAt(0)
            if (child != null) {
                val layPos = getPosition(child)
                var willAddView: View? = null
                // While its left edge is hidden, the first child still covers the start, so no
                // view is added. Example: a left edge of -30 and dx -50 on item 0 give realDx -30.
                if (child.left < 0) {
                    // Item 0 stops with its left edge on the view's left edge.
                    realDx = if (layPos == 0) maxOf(dx, child.left) else dx
                } else {
                    // An exposed left edge on item 0 means the start is reached, so nothing
                    // scrolls; for any other item, the previous adapter item is fetched.
                    if (layPos == 0) {
                        realDx = 0
                    } else {
                        realDx = dx
                        //在开头添加新的View
                        val preLayoutPosition = layPos - 1
                        willAddView = recycler.getViewForPosition(preLayoutPosition)
                    }
                }
                if (willAddView != null) {
                    // Inserting at index 0 keeps getChildAt(0) as the leftmost child for the next
                    // call.
                    addView(willAddView, 0)//将View添加到RecyclerView中
                    measureChildWithMargins(willAddView, 0, 0)
                    val width = getDecoratedMeasuredWidth(willAddView)
                    val height = getDecoratedMeasuredHeight(willAddView)
                    // Placed so that its right edge meets the old first child's left edge.
                    layoutDecorated(willAddView, child.left - width, 0, child.left, height)
                }
            } else {
                realDx = 0
            }
        }
        // A return of 0 tells RecyclerView that none of the requested scroll was consumed.
        if (realDx == 0) {
            return 0
        }
        // Moving children by -realDx shifts content left when dx is positive. At either end item
        // the scroll is clamped to that item's edge; elsewhere the whole dx is consumed.
        offsetChildrenHorizontal(-realDx)
        // Backwards, so removing a child does not shift an unvisited one into the visited index.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child == null) {
                continue
            }
            // Only the trailing side is checked. After a leftward shift, children wholly off the
            // left (right < 0) are recycled; after a rightward shift, children past the right edge
            // are recycled.
            if (dx > 0) {
                if (child.right < 0) {
                    removeAndRecycleView(child, recycler)
                }
            } else {
                if (child.left > width) {
                    removeAndRecycleView(child, recycler)
                }
            }
        }

        return realDx
    }

    /**
     * Children without their own params get WRAP_CONTENT in both directions, so
     * measureChildWithMargins sizes them by their content.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}
