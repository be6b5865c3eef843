/*
 * Builds the home screen as a vertical list of four fixed poster items, with a header above and a
 * footer below. initView prepares the data first, then creates the adapter and adds the header,
 * footer and click listener, and only then attaches the adapter to rv. A scroll listener links the
 * list to HomeVideoView through its static sPlaybackDisabled flag and shared instances list, so
 * playback stops while the list moves and restarts when it settles.
 */
package com.qb.camera.module.home.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gdic.wecam.android.R
import com.qb.camera.App
import com.qb.camera.databinding.FragmentHomeBinding
import com.qb.camera.databinding.LayoutHomeRvHeaderBinding
import com.qb.camera.module.home.adapter.HomeAdapter
import com.qb.camera.widget.HomeVideoView
import com.melrelio.core.module.BaseFragment
import coroutine.internal.setClickAction
import app.splash.HomeItemClickListener
import app.splash.LoginCheckAction
import model.HeaderItem
import mvp.BasePresenter
import mvp.BaseView
import presenter.HomePresenter

/**
 * The binding type is the generic ViewBinding, so every access to rv casts binding to
 * FragmentHomeBinding.
 */
class HomeFragment : BaseFragment<ViewBinding, BaseView, BasePresenter<*>>(), BaseView {

    override fun getViewBinding(): ViewBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*> {
        return HomePresenter()
    }

    /**
     * The item animator is cleared before the adapter is set, so item changes are not animated.
     */
    override fun initView() {
        // 设置布局管理器
        (binding as FragmentHomeBinding).rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        
        // 准备数据
        val posterDataList = prepareHomePosterData()

        // 初始化主适配器并添加头部
        val adapter = HomeAdapter(posterDataList).apply {
            // 添加头部
            setupVideoHeader(this)
        }

        // 添加底部
        setupFooter(adapter)
        
        // 设置Adapter点击事件
        adapter.setOnItemClickListener(HomeItemClickListener(this))

        (binding as FragmentHomeBinding).rv.setItemAnimator(null)
        (binding as FragmentHomeBinding).rv.adapter = adapter
        // 添加滑动停止视频播放
        (binding as FragmentHomeBinding).rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only the IDLE, DRAGGING and SETTLING states act; any other state leaves the videos
            // as they are.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Clears the shared flag first, then calls startVideo on every registered
                    // view, not just the visible ones.
                    HomeVideoView.sPlaybackDisabled = false
                    HomeVideoView.instances.forEach {
                        it.startVideo()
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    HomeVideoView.sPlaybackDisabled = true
                    HomeVideoView.instances.forEach {
                        // Only views whose playState is 0 are paused and moved to 1, so a view in
                        // any other state is left alone.
                        if (it.playState == 0) {
                            it.playState = 1
                            it.videoView.pause()
                        }
                    }
                }
            }
        })
    }

    /**
     * 准备首页列表数据
     */
    private fun prepareHomePosterData(): MutableList<HeaderItem> {
        // Each entry pairs a title, subtitle, icon, raw video and top and bottom backgrounds that
        // share one index, from 0 to 3, and the list keeps that order.
        val list = mutableListOf<HeaderItem>()
        list.add(HeaderItem(R.string.main_home_header_title_0, R.string.main_home_header_subtitle_0, R.drawable.ic_home_age_progression, R.raw.video_1, R.drawable.bg_home_picture_0_top, R.drawable.bg_home_picture_0_bottom))
        list.add(HeaderItem(R.string.main_home_header_title_1, R.string.main_home_header_subtitle_1, R.drawable.ic_home_1, R.raw.video_2, R.drawable.bg_home_picture_1_top, R.drawable.bg_home_picture_1_bottom))
        list.add(HeaderItem(R.string.main_home_header_title_2, R.string.main_home_header_subtitle_2, R.drawable.ic_home_2, R.raw.video_3, R.drawable.bg_home_picture_2_top, R.drawable.bg_home_picture_2_bottom))
        list.add(HeaderItem(R.string.main_home_header_title_3, R.string.main_home_header_subtitle_3, R.drawable.ic_home_3, R.raw.video_4, R.drawable.bg_home_picture_3_top, R.drawable.bg_home_picture_3_bottom))
        return list
    }


    /**
     * 设置列表头部
     */
    private fun setupVideoHeader(adapter: HomeAdapter) {
        // 头部上边距为状态栏高度加 15dp
        val headerView = layoutInflater.inflate(R.layout.layout_home_rv_header, (binding as FragmentHomeBinding).rv.parent as ViewGroup, false)
        // Inflating against rv's parent with attachToRoot false gives the view layout params but
        // leaves it unattached until addHeaderView.
        val headerBinding = LayoutHomeRvHeaderBinding.bind(headerView)

        val layoutParams = headerBinding.imageView1.layoutParams as MarginLayoutParams
        // If getIdentifier returns 0, -1 stands in for the status bar height. For example, with a
        // 63 px status bar and dp_15 equal to 45 px, the top margin is 108 px; without the
        // resource it would be 44 px.
        val identifier = App.instance.resources.getIdentifier("status_bar_height", "dimen", "android")
        layoutParams.topMargin =
            (if (identifier > 0) App.instance.resources.getDimensionPixelSize(identifier) else -1) +
                resources.getDimension(com.luck.lib.camerax.R.dimen.dp_15).toInt()
        // Taps on tvPro go through LoginCheckAction, which is bound to this fragment.
        headerBinding.tvPro.setClickAction(LoginCheckAction(this))
        adapter.addHeaderView(headerView)
    }

    private fun setupFooter(adapter: HomeAdapter) {
        // Uses the same detached inflation as the header, then the adapter's setFooterView places
        // it below the list.
        val footerView: View = layoutInflater.inflate(
            R.layout.layout_home_rv_footer,
            (binding as FragmentHomeBinding).rv.parent as ViewGroup,
            false
        )
        adapter.setFooterView(footerView)
    }

    /**
     * All list content is built synchronously in initView, so loadData has nothing left to fetch.
     */
    override fun loadData() {
    }

    override fun showLoading() {
    }
    
    override fun hideLoading() {
    }
}
