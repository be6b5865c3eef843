/*
 * Displays a row of category tabs over a pager that holds one TemplateFragment per category.
 * updateData copies the given categories into an owned list and builds the tab names from it in
 * the same order, so tab i and page i refer to the same entry. The first call sets up the tabs,
 * adapter, page callback and tab-pager link, and each later call only replaces the tab names and
 * the adapter. The view must sit inside an AppCompatActivity, because both the activity-scoped
 * view model and the adapter cast context to one.
 */
package com.qb.camera.module.swap.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gdic.wecam.android.R
import com.qb.camera.module.home.ui.TabLayout
import com.qb.camera.module.swap.model.SwapModel
import app.galberio.entity.CategoryEntity
import app.ui.DevLog

class SwapMasterplateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    /**
     * The view model is lazy, so it is first created in updateData. Scoping it to the activity
     * lets the pool it provides outlive this view.
     */
    private val viewModel by lazy { ViewModelProvider(context as AppCompatActivity)[SwapModel::class.java] }

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_swap_matting_masterplate_item_sub, this)
        // The !! makes inflation fail at once if the layout lacks either id.
        tabLayout = findViewById(R.id.rvCategory)!!
        viewPager = findViewById(R.id.vpContent)!!
    }

    class ViewPagerAdapter(
        activity: FragmentActivity,
        recyclerViewPool: RecyclerView.RecycledViewPool,
        list: ArrayList<CategoryEntity>
    ) : FragmentStateAdapter(activity) {

        /**
         * This is the same list object the layout passes in, so later clear and addAll calls in
         * updateData change what this adapter reads.
         */
        private val items: ArrayList<CategoryEntity> = list

        /**
         * Each page gets mode 1, its own position as innerIndex and the category at that position.
         */
        override fun createFragment(position: Int): Fragment {
            val entity = items[position]
            Log.e("appdev", "MasterplateItemFragment getInstance $position")
            return TemplateFragment().apply {
                mode = 1
                innerIndex = position
                category = entity
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * This list is reused across updates instead of replaced, and the page callback reads it by
     * position.
     */
    private var entities = ArrayList<CategoryEntity>()
    private var initialized = false
    private val tabNames = ArrayList<String>()

    fun updateData(entities: List<CategoryEntity>) {
        Log.i("appdev", "HomeMasterplateLayout updateData.....")
        this.entities.clear()
        this.entities.addAll(entities)
        tabNames.clear()
        // map is used only for its side effect: it appends one name per entity in order, so the
        // tabs line up with the pages.
        this.entities.map { tabNames.add(it.name) }
        // Only the first call sets up tabs, adapter, page callback and mediator; later calls show
        // the new tab names and give the pager a new adapter, so no page keeps an old category.
        if (!initialized) {
            // 避免重复初始化
            initialized = true
            tabLayout.setTabList(tabNames)

            // Keeps one page on each side of the current page alive.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter =
                ViewPagerAdapter(context as FragmentActivity, viewModel.recycledViewPool, this.entities)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    DevLog.info("tablayout onPageSelected")
                    val bundle = Bundle()
                    bundle.putString("other_click_type", this@SwapMasterplateLayout.entities[position].id)
                }
            })

            // 关联viewpaper
            TabLayout.TabLayoutMediator(tabLayout, viewPager).attach()
        } else {
            (tabLayout.adapter as TabLayout.TabLayoutAdapter).setList(tabNames)
            viewPager.adapter = ViewPagerAdapter(context as FragmentActivity, viewModel.recycledViewPool, this.entities)
        }
    }

    /**
     * 获取当前显示页面的RecyclerView
     *
     * */
    fun getCurrentChildRecyclerView(): View? {
        // Looks for the descendant tagged with the current page index, for example "inner_2" when
        // page 2 is shown. The result is null when no view carries that tag.
        return viewPager.findViewWithTag("inner_${viewPager.currentItem}")
    }
}
