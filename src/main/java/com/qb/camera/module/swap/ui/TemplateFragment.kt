/*
 * Shows a paged staggered grid of face-swap templates and auto-plays a muted preview video for the
 * first fully visible item. initView wires up the list, the load-more listener and the scroll
 * listener. loadData sends a page request chosen by mode, and both presenter callbacks pass every
 * response to onDataLoaded, which adds the items, advances page and switches load more on or off.
 * After the first batch is laid out, and whenever scrolling stops, handleScrollPosition finds the
 * visible range and calls playVideoAt, which moves the single shared CameraVideoView into the
 * chosen cell. CollectEvent messages update items or, in mode 2, remove them, and the lifecycle
 * callbacks save list state and pause, resume or stop the player.
 */
package com.qb.camera.module.swap.ui

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import base.BasePresenter
import org.greenrobot.eventbus.Subscribe
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.qb.camera.databinding.FragmentTemplateBinding
import com.qb.camera.module.swap.adapter.TemplateAdapter
import com.qb.camera.widget.CameraVideoView
import com.melrelio.core.module.BaseFragment
import contract.TemplateView
import app.galberio.entity.CategoryEntity
import app.galberio.entity.SwapMediaEntity
import event.CollectEvent
import http.ApiResult
import app.net.HttpService
import app.net.applySchedulers
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.net.callback.CategoryListObserver
import app.net.callback.SearchListObserver
import org.greenrobot.eventbus.ThreadMode
import app.swap.handlers.TemplateFragmentPlayListener
import app.pay.flow.ItemClickHandler
import presenter.CategoryListCallback
import presenter.SearchListCallback
import presenter.TemplatePresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.DevLog
import app.ui.NetworkChecker

/**
 * 换脸模板列表
 */
class TemplateFragment() : BaseFragment<FragmentTemplateBinding, TemplateView, BasePresenter<*>>(),
    TemplateView, OnLoadMoreListener {

    var mode = 0// 1，按分类加载 2，不带分类加载

    /**
     * Only used to tag the RecyclerView as inner_<innerIndex> in initView.
     */
    var innerIndex = 0

    var category: CategoryEntity? = null //当前模板分类数据

    @JvmField
    var adapter: TemplateAdapter? = null

    /**
     * Kept so onPause and onResume can save and restore its scroll state; handleScrollPosition
     * casts it to StaggeredGridLayoutManager.
     */
    var layoutManager: MyStaggeredGridLayoutManager? = null

    /**
     * One player shared by all cells; playVideoAt creates it on first use and moves it into
     * whichever cell plays.
     */
    var videoView: CameraVideoView? = null

    var paused = false //页面是否被暂停

    var guideShown = false

    var savedLayoutState: Parcelable? = null

    /**
     * lastVisibleItem and firstVisibleItem are written by handleScrollPosition and read by
     * playVideoAt to correct a stale position.
     */
    var lastVisibleItem = 0

    var firstVisibleItem = 0

    /**
     * The page to request next; it starts at 1 and advances in onDataLoaded only when more items
     * remain.
     */
    var page = 1

    /**
     * True until the first non-null response, so the full-screen loading view appears only for the
     * first request and not for load more.
     */
    var initialLoad = true

    override fun initView() {
        layoutManager = MyStaggeredGridLayoutManager().apply {
            // With no gap handling the layout manager never moves items between spans, which keeps
            // the positions used for playback stable.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.rvTemplate.layoutManager = layoutManager
        (binding.rvTemplate.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        (binding.rvTemplate.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // Change animations are off so a rebound item updates in place without a cross-fade.
        binding.rvTemplate.itemAnimator?.changeDuration = 0
        // Keeps a second spacing decoration from stacking up if initView runs again on the same
        // list.
        if (binding.rvTemplate.itemDecorationCount == 0) {
            binding.rvTemplate.addItemDecoration(
                StaggerItemDecoration(resources.getDimension(com.luck.lib.camerax.R.dimen.dp_16).toInt())
            )
        }
        binding.rvTemplate.tag = "inner_$innerIndex"
        binding.statusView2.setOnRetryClickListener { loadData() }
        // Pull-to-refresh stays off, and load more is switched on by onDataLoaded only once a
        // response reports more items than are shown.
        binding.templateSrl.setEnableRefresh(false)
        binding.templateSrl.setEnableLoadMore(false)
        binding.templateSrl.setOnLoadMoreListener(this)
        binding.rvTemplate.addOnScrollListener(scrollListener)
        adapter = TemplateAdapter(ArrayList())
        // The preview is paused before the click is handed on, so it stops before the click is
        // handled.
        adapter?.setOnItemClickListener { adapter, view, position ->
            pauseVideo()
            ItemClickHandler(this, 1).onItemClick(adapter, view, position)
        }
        binding.rvTemplate.adapter = adapter
        // When the SHOW_TEMPLATE_GUIDE value reads false, or cannot be read, the adapter shows the
        // guide and the value is then written as true.
        guideShown = v_2.d?.decodeBool("SHOW_TEMPLATE_GUIDE", false) ?: false
        if (!guideShown) {
            adapter?.showGuide = true
            v_2.s("SHOW_TEMPLATE_GUIDE", true)
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return TemplatePresenter()
    }

    override fun getViewBinding(): FragmentTemplateBinding {
        return FragmentTemplateBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // Without a connection no request is sent and page state is left unchanged; a shown list
        // stays and only its load-more indicator is finished.
        if (!NetworkChecker.isConnected()) {
            if ((adapter?.itemCount ?: 0) == 0) binding.statusView2.showNoNetwork()
            binding.templateSrl.finishLoadMore()
            return
        }
        // Both modes request 10 items of the current page, and mode 1 also sends the category id,
        // which is null when no category is set. Any other mode value sends nothing, and no
        // request or loading view happens while the presenter has no view attached.
        when (mode) {
            1 -> {
                val args: ArrayMap<String, Any?> =
                    ArrayMap()
                args["page"] = page
                args["pageSize"] = 10
                args["categoryId"] = category?.id
                val presenter = mPresenter as TemplatePresenter
                if (presenter.view != null) {
                    presenter.getView()?.showLoading()
                    HttpService.Holder.instance.api().categoryList(args).applySchedulers()
                        .subscribe(CategoryListObserver(CategoryListCallback(presenter)))
                }
            }

            2 -> {
                val args: ArrayMap<String, Any?> =
                    ArrayMap()
                args["page"] = page
                args["pageSize"] = 10
                val presenter = mPresenter as TemplatePresenter
                if (presenter.view != null) {
                    presenter.getView()?.showLoading()
                    HttpService.Holder.instance.api().searchList(args).applySchedulers()
                        .subscribe(SearchListObserver(SearchListCallback(presenter)))
                }
            }
        }
    }

    /**
     * 列表数据返回后的统一处理
     */
    fun onDataLoaded(result: ApiResult<SwapMediaEntity>?) {
        // A null result shows the empty state only while no item is shown; the refresh indicators
        // are finished and the page stays, so a retry asks for the same page.
        if (result == null) {
            if ((adapter?.itemCount ?: 0) == 0) binding.statusView2.showEmpty()
            binding.templateSrl.finishRefresh()
            binding.templateSrl.finishLoadMore()
            return
        }
        initialLoad = false
        // firstBatch is true while the adapter shows nothing; it decides between choosing the
        // content or empty state and merging into an existing list.
        val firstBatch = adapter?.let {
            0 == it.itemCount
        } ?: false
        if (firstBatch) {
            if (result.list.isNotEmpty()) {
                binding.statusView2.showContent()
                adapter?.addData(result.list)
                // Playback waits for the next layout pass, because visible positions can only be
                // found once the new items are laid out; the listener removes itself so it runs
                // once.
                binding.rvTemplate.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.rvTemplate.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        handleScrollPosition(this@TemplateFragment)
                    }
                })
            } else {
                binding.statusView2.showEmpty()
            }
        } else {
            // Page 1 replaces the shown list, and later pages append to it.
            if (page == 1) {
                adapter?.setList(result.list)
            } else {
                adapter?.addData(result.list)
            }
        }
        // 是否加载完了
        if ((adapter?.itemCount ?: 0) >= result.getTotal()) {
            // With a total of 25 and 10 per page: after page 1, 10 < 25 so page becomes 2; after
            // page 2, 20 < 25 so page becomes 3; page 3 brings the count to 25, which is not below
            // the total, so load more is switched off and page stays 3.
            binding.templateSrl.setEnableLoadMore(false)
        } else {
            page++
            binding.templateSrl.setEnableLoadMore(true)
        }
        // Both indicators are finished because the same path serves the first load and load more.
        binding.templateSrl.finishRefresh()
        binding.templateSrl.finishLoadMore()
    }

    /**
     * 滚动停止时重新计算可见范围并播放视频
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state triggers the check, so playback changes once per scroll rather
            // than on every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                handleScrollPosition(this@TemplateFragment)
            }
        }
    }

    /**
     * Position of the item last chosen for playback, or -1 when there is none;
     * handleScrollPosition compares against it to avoid restarting the same video.
     */
    var currentPosition = -1

    fun pauseVideo() {
        if (videoView?.isPlaying == true) {
            videoView?.pause()
        }
    }

    /**
     * 播放视频，传入指定position，做好前后修正
     */
    fun playVideoAt(position: Int) {
        var itemPosition = position
        // If the remembered position lies past the last fully visible item, the first visible item
        // is played instead and remembered.
        if (currentPosition > lastVisibleItem) {
            itemPosition = firstVisibleItem
            currentPosition = itemPosition
        }
        val item = adapter?.getItem(itemPosition) ?: return
        if (item.mediaType == "VIDEO") {
            val lm = binding.rvTemplate.layoutManager
            val view: View? = lm?.findViewByPosition(itemPosition)

            if (view != null) {
                // Every video cell layout must contain rlContainer; the !! throws otherwise.
                val container: ViewGroup = view.findViewById(R.id.rlContainer)!!

                // The player is created only when the activity is available; without one,
                // videoView stays null and the calls below do nothing.
                if (null == videoView) {
                    mActivity?.let {
                        videoView = CameraVideoView(it)
                    }
                }
                videoView?.setVodListener(TemplateFragmentPlayListener(this))
                // A view can have only one parent, so the player is stopped and detached from its
                // previous cell before it is added here.
                if (videoView?.parent != null) {
                    val parent = videoView?.parent as ViewGroup
                    videoView?.stop()
                    parent.removeView(videoView)
                }

                val layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                container.addView(videoView, layoutParams)
                videoView?.visibility = View.VISIBLE

                // Previews always play muted.
                adapter?.getItem(itemPosition)?.let { itemData ->
                    videoView?.setMute(true)
                    videoView?.play(itemData.mediaUrl)
                }
            }
        } else {
            // A picture item stops the previous video, which would keep playing in its old cell.
            videoView?.stop()
            videoView?.visibility = View.INVISIBLE
        }
    }

    // 收藏/取消收藏
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserInfo(event: CollectEvent) {
        // Only the first item with a matching id is changed; the loop breaks right after, which
        // also keeps it from iterating a list it has just removed from.
        val source = adapter?.data ?: return
        if (source.isEmpty()) return
        for (data in source) {
            if (data.id == event.id) {
                data.collected = event.collected
                // In mode 2 a matching event removes the item whatever its collected value, and a
                // list that becomes empty shows the empty state.
                if (mode == 2) {// 模式 2 下移除该条数据
                    adapter?.let {
                        val indexOf = it.data.indexOf(data)
                        if (indexOf != -1) {
                            it.removeAt(indexOf)
                        }
                    }
                    if (adapter?.itemCount == 0) {
                        binding.statusView2.showEmpty()
                    }
                }
                break
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The scroll state is captured here and restored in onResume before super.onResume runs.
        savedLayoutState = layoutManager?.onSaveInstanceState()
        paused = true
        pauseVideo()
    }

    override fun onResume() {
        // Puts the list back at the offset saved in onPause.
        layoutManager?.onRestoreInstanceState(savedLayoutState)
        super.onResume()
        paused = false
        videoView?.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only stops playback; the player object stays in videoView.
        videoView?.stop()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun showLoading() {
        if(initialLoad) {
            binding.statusView2.showLoading()
        }
    }

    /**
     * Category and search responses share one handler.
     */
    override fun onListLoaded(result: ApiResult<SwapMediaEntity>?) {
        onDataLoaded(result)
    }

    override fun onSearchLoaded(result: ApiResult<SwapMediaEntity>?) {
        onDataLoaded(result)
    }

    override fun onEmptyResult() {
    }

    companion object {
        /**
         * 根据可见范围校正当前播放的视频
         */
        fun handleScrollPosition(pageFragment: TemplateFragment) {
            // The cast needs the layout manager set in initView to be a
            // StaggeredGridLayoutManager.
            val lm = pageFragment.binding.rvTemplate.layoutManager as StaggeredGridLayoutManager

            val startPos = IntArray(lm.spanCount)
            val endPos = IntArray(lm.spanCount)
            // Each array gets one position per span, with -1 for a span that has no fully visible
            // item.
            lm.findFirstCompletelyVisibleItemPositions(startPos)
            lm.findLastCompletelyVisibleItemPositions(endPos)
            // These logs read index 1, so the layout manager needs at least two spans.
            DevLog.info("startPos:${startPos[0]},${startPos[1]}")
            DevLog.info("endPos:${endPos[0]},${endPos[1]}")
            // startP becomes the smallest first position and endP the largest last one; for
            // example, starts [4, 3] and ends [9, 10] give the range 3 to 10. A -1 from any span
            // makes startP -1, which the fallback below handles.
            var startP = startPos[0]
            var endP = endPos[0]
            for (pos in 1 until startPos.size) {
                if (startP > startPos[pos]) startP = startPos[pos]
            }
            for (pos in 1 until endPos.size) {
                if (endP < endPos[pos]) endP = endPos[pos]
            }
            DevLog.info("可见范围：$startP,$endP, ${pageFragment.currentPosition}")
            pageFragment.lastVisibleItem = endP
            // -1 means no item is fully visible. In that case fall back to the last position, and
            // if that is also -1, stop and hide the player and forget its position, so the next
            // visible video plays again.
            if (startP < 0) startP = endP
            if (startP < 0) {
                pageFragment.videoView?.stop()
                pageFragment.videoView?.visibility = View.INVISIBLE
                pageFragment.currentPosition = -1
            } else {
                // 更新起始位置
                pageFragment.firstVisibleItem = startP
                // Playback changes only when the first fully visible item differs from the one
                // already chosen.
                if (startP != pageFragment.currentPosition) {
                    pageFragment.currentPosition = startP
                    pageFragment.playVideoAt(startP)
                }
            }
        }
    }
}
