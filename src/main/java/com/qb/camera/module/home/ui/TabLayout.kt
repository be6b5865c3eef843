/*
 * Horizontal RecyclerView of checkable title items used as a tab strip, plus a mediator that links
 * it with a ViewPager2. Titles are appended through setTabList into the list the adapter was built
 * on. selectTab moves the checked state by storing selectedPosition and rebinding every item. A
 * tab click calls onTabSelectedListener, which the mediator sets to a TabSelectPoster that moves
 * the pager. A page change calls selectTab, which never fires that listener, so the two directions
 * do not feed back into each other.
 */
package com.qb.camera.module.home.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import java.util.ArrayList

class TabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val tabTitles = ArrayList<String>()

    var onTabSelectedListener: ((Int) -> Unit)? = null

    class TabLayoutAdapter(data: ArrayList<String>, private val itemClickListener: (Int) -> Unit) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_home_category_item, data) {

        /**
         * Index drawn as checked; it starts at 0, so the first tab shows as checked before any
         * selectTab call.
         */
        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: String) {
            val position = getItemPosition(item)
            val tvTitle = holder.getView<CheckedTextView>(R.id.tvTitle)
            tvTitle.isChecked = selectedPosition == position
            tvTitle.text = item
        }

        init {
            setOnItemClickListener { adapter, _, position ->
                itemClickListener.invoke(position)
            }
        }
    }

    init {
        layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {}
        adapter = TabLayoutAdapter(tabTitles) {
            onTabSelectedListener?.invoke(it)
        }
    }

    fun selectTab(index: Int, smoothScroll: Boolean) {
        val tabAdapter = adapter as TabLayoutAdapter
        // Rebinds only when the index changes, and notifyDataSetChanged redraws all items so the
        // old tab unchecks and the new one checks. The scroll below happens even when the index is
        // unchanged.
        if (tabAdapter.selectedPosition != index) {
            tabAdapter.getItem(index)
            tabAdapter.selectedPosition = index
            tabAdapter.notifyDataSetChanged()
        }
        if (smoothScroll) {
            smoothScrollToPosition(index)
        }
    }

    fun setTabList(data: java.util.ArrayList<String>) {
        // Appends rather than replaces, so calling this twice with the same three titles shows six
        // tabs.
        tabTitles.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Keeps the page callback and the poster referenced after attach; attached and initialized
     * both turn true only inside attach.
     */
    class TabLayoutMediator(
        val tabLayout: TabLayout, val viewPager: ViewPager2
    ) {
        var attached = false
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        var attachCallback: TabSelectPoster? = null
        var initialized = false

        /** Ties the two together: a page change selects its tab, a tab click turns to its page. */
        fun attach() {
            // This guard makes a second attach a no-op, so the pager callback is never registered
            // twice.
            if (attached) return
            attached = true
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tabLayout.selectTab(position, true)
                }
            }.also { viewPager.registerOnPageChangeCallback(it) }
            attachCallback = TabSelectPoster(this).also { tabLayout.onTabSelectedListener = it }
            initialized = true
        }
    }
}
