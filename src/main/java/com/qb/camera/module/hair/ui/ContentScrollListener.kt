/*
 * Keeps a category tab strip in step with a scrolling content list. On each scroll it takes the
 * first laid-out child of the content list and finds the category whose name equals that item's
 * name. It marks that category selected in the category adapter and scrolls the category layout
 * manager so the tab sits near mid-screen.
 */
package com.qb.camera.module.hair.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qb.camera.module.camera.adapter.CategoryAdapter
import com.qb.camera.widget.CenterLayoutManager
import app.media.MediaHelper
import model.CategoryItem
import model.ContentItem

class ContentScrollListener(
        val subcontentList: ArrayList<ContentItem>,
        val categoryList: ArrayList<CategoryItem>,
        val categoryAdapter: CategoryAdapter,
        val centerLayoutManager: CenterLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        //获取此时正在显示页
        val topView: View = recyclerView.getChildAt(0) ?: return
        val position: Int = recyclerView.getChildLayoutPosition(topView)
        if (position == RecyclerView.NO_POSITION) return

        val name = subcontentList.get(position).name
        for (i in 0 until categoryList.size) {
            if (name == categoryList.get(i).name) {
                categoryAdapter.selectedPosition = i
                val screenWidth: Int = MediaHelper.getScreenWidth()
                // The category's own tab width; a tab not laid out yet counts as 0 wide.
                val categoryWidth: Int = centerLayoutManager.findViewByPosition(i)?.width ?: 0
                // Example: on a 1080 px screen a 200 px tab gets 540 - 100 = 440, so its centre
                // lands at mid-screen.
                val offset: Int = (screenWidth / 2) - (categoryWidth / 2)
                centerLayoutManager.scrollToPositionWithOffset(i, offset)
                break
            }
        }
    }
}
