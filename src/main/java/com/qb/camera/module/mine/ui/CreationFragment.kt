/*
 * Lists the user's creations in a two-column staggered grid, loading 10 items per page through
 * getMediaList, and plays muted video for one visible item. loadData sends the request while the
 * presenter has its view, and onCreationListLoaded takes the ApiResult, fills the adapter, moves
 * page forward and turns load-more on or off. When scrolling stops, the scroll listener finds the
 * first completely visible position over both columns and calls playVideoAt. That method moves the
 * single shared CameraVideoView into that item's rlContainer, and the lifecycle callbacks pause,
 * resume and stop it.
 */
package com.qb.camera.module.mine.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.net.HttpService as ApiClient
import app.net.applySchedulers
import api.ApiResult
import listener.CreationItemClickListener
import app.mine.VideoPlayEventListener
import app.ui.DevLog
import app.ui.NetworkChecker
import com.gdic.wecam.android.R
import com.qb.camera.databinding.FragmentCreationBinding
import com.qb.camera.module.mine.adapter.CreationAdapter
import com.qb.camera.module.swap.ui.StaggerItemDecoration
import com.qb.camera.widget.CameraVideoView
import com.melrelio.core.module.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import observer.MediaListObserver
import bean.MediaItem
import presenter.CreationPresenter
import presenter.CreationListCallback
import mvp.BasePresenter
import contract.CreationView

class CreationFragment : BaseFragment<FragmentCreationBinding, CreationView, BasePresenter<CreationView>>(), CreationView,
	OnLoadMoreListener {

	private var adapter: CreationAdapter? = null
	/**
	 * Position whose video was last chosen; -1 means none yet, so the first idle scroll always
	 * calls playVideoAt.
	 */
	var currentPlayIndex = -1
	var paused = false
	private lateinit var activityLauncher: ActivityResultLauncher<Intent>
	private lateinit var layoutManager: StaggeredGridLayoutManager
	/**
	 * One player shared by all items: it is moved between item containers instead of being created
	 * per item.
	 */
	var videoView: CameraVideoView? = null
	companion object {
		private const val DEFAULT_POS = 0
	}
	/**
	 * Highest completely visible position from the last time scrolling stopped, read by
	 * playVideoAt.
	 */
	private var lastVisibleIndex = 0

	/**
	 * Next page to request; it starts at 1 and only onCreationListLoaded increases it, when more
	 * items remain.
	 */
	private var page = 1
	/**
	 * While true, showLoading shows the full-page loading view; it turns false on the first
	 * non-null result, so later loads keep the list on screen.
	 */
	private var firstLoad = true
	private var pendingIndex = -1

	override fun createPresenter(): BasePresenter<CreationView> {
		return CreationPresenter()
	}

	override fun showLoading() {
		if (firstLoad) {
			binding.statusView2.showLoading()
		}
	}

	override fun hideLoading() {
	}

	override fun getViewBinding(): FragmentCreationBinding {
		return FragmentCreationBinding.inflate(layoutInflater)
	}

	override fun initView() {
		layoutManager = StaggeredGridLayoutManager(
			2,
			StaggeredGridLayoutManager.VERTICAL
		)
		// With GAP_HANDLING_NONE the grid does not move items between columns to fill gaps after
		// scrolling.
		layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
		binding.rvTemplate.setLayoutManager(layoutManager)
		val animator = binding.rvTemplate.itemAnimator
		(animator as? DefaultItemAnimator)?.supportsChangeAnimations = false //去除条目改变时的闪烁效果。
		(binding.rvTemplate.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false //去除条目改变时的闪烁效果。
		binding.rvTemplate.itemAnimator?.changeDuration = 0
		// The decoration is added only when none is present, so a second initView call on the same
		// RecyclerView does not double the spacing.
		if(binding.rvTemplate.itemDecorationCount == 0) {
			binding.rvTemplate.addItemDecoration(
				StaggerItemDecoration(
					resources.getDimension(
						com.luck.lib.camerax.R.dimen.dp_16
					).toInt()
				)
			)
		}
		binding.rvTemplate.tag = "inner_$DEFAULT_POS"
		activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		}
		binding.statusView2.setOnRetryClickListener {
			loadData()
		}
		binding.templateSrl.setEnableRefresh(false)
		// Load-more stays off until onCreationListLoaded finds that more items remain.
		binding.templateSrl.setEnableLoadMore(false)
		binding.templateSrl.setOnLoadMoreListener(this)
		binding.rvTemplate.addOnScrollListener(
			onScrollListener
		)
		adapter = CreationAdapter(arrayListOf())
		adapter?.setOnItemClickListener(CreationItemClickListener(this))
		binding.rvTemplate.adapter = adapter
	}

	override fun loadData() {
		// Without network no request is made and the page counter stays unchanged; items already
		// shown stay, and a pending load-more ends as failed.
		if(!NetworkChecker.isConnected()) {
			if (adapter?.itemCount == 0) binding.statusView2.showNoNetwork()
			binding.templateSrl.finishLoadMore(false)
			return
		}
		// Page 1 with pageSize 10 asks for items 1 to 10; the next call asks for page 2.
		val params: MutableMap<String, Any> = ArrayMap()
		params["page"] = page
		params["pageSize"] = 10
		val creationPresenter = mPresenter as CreationPresenter
		// The request is sent only while the presenter has its view attached; showLoading then
		// reaches this fragment through the presenter.
		if (creationPresenter.getView() != null) {
			creationPresenter.getView()?.showLoading()
			val listCallback = CreationListCallback(creationPresenter)
			ApiClient.Holder.instance.get().getMediaList(params).applySchedulers()
				.subscribe(MediaListObserver(listCallback))
		}
	}

	fun pauseVideo() {
		(videoView?.takeIf { it.isPlaying })?.pause()
	}

	fun playVideoAt(idx: Int) {
		var index = idx
		// Restart from the first item once the play index ran past the visible range
		if (currentPlayIndex > lastVisibleIndex) {
			currentPlayIndex = 0
			index = 0
		}
		var item: MediaItem? = adapter?.getItem(index)
		// A null item also fails this check, so nothing plays for it and the previous video stops.
		if(item?.mediaType != "VIDEO") {
			videoView?.stop()
			videoView?.visibility = View.INVISIBLE
			return
		}
		// findViewByPosition gives null when that position has no laid-out view, and then the
		// current video is left as it is.
		val view = binding.rvTemplate.layoutManager?.findViewByPosition(index)
		if (view != null) {
			val container: ViewGroup = view.findViewById<ViewGroup>(R.id.rlContainer)!!
			// The player is created lazily from mActivity; if mActivity is null it stays null and
			// the calls below do nothing.
			if (videoView == null) {
				mActivity?.let {ctx ->
					videoView = CameraVideoView(ctx)
				}
			}
			videoView?.setVodListener(VideoPlayEventListener(this))
			// A view can have only one parent, so it is stopped and removed from the old item's
			// container before addView, which would otherwise throw.
			if (videoView?.parent != null) {
				val parent = videoView?.parent as ViewGroup
				videoView?.stop()
				parent.removeView(videoView)
			}

			val layoutParams = RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
			container.addView(videoView, layoutParams)
			videoView?.visibility = View.VISIBLE

			item = adapter?.getItem(index)
			item?.let {
				// Every item video plays muted.
				videoView?.setMute(true)
				videoView?.play(it.sourceMediaUrl)
			}
		}
	}

	override fun onPause() {
		super.onPause()
		// paused is set before pausing; pauseVideo acts only while the view is playing.
		paused = true
		pauseVideo()
	}

	override fun onResume() {
		super.onResume()
		paused = false
		videoView?.resume()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		videoView?.stop()
	}

	override fun onCreationListLoaded(result: ApiResult<MediaItem>?) {
		// A failed request shows the empty state only when nothing is listed yet.
		if(result == null) {
			if (adapter?.itemCount == 0) binding.statusView2.showEmpty()
			binding.templateSrl.finishLoadMore(false)
			return
		}
		// After this the empty or content state is chosen from the item count, not from the
		// loading state.
		firstLoad = false
		// With an empty adapter a non-empty list is added through addData; otherwise page 1 goes
		// through setList and later pages through addData.
		if(adapter?.itemCount == 0) {
			if(result.list.isEmpty()){
				binding.statusView2.showEmpty()
			} else {
				binding.statusView2.showContent()
				adapter?.addData(result.list)
			}
		} else {
			if (page == 1) {
				adapter?.setList(result.list)
			} else {
				adapter?.addData(result.list)
			}
		}
		// With total 25 and pageSize 10, counts of 10 and then 20 advance page to 2 and 3; at 25
		// setEnableLoadMore(false) is called and page stays 3.
		if ((adapter?.itemCount ?: 0) >= result.total) {
			binding.templateSrl.setEnableLoadMore(false)
		} else {
			page++
			binding.templateSrl.setEnableLoadMore(true)
		}
		// Both finish calls end any refresh or load-more indicator once the list is updated.
		binding.templateSrl.finishRefresh()
		binding.templateSrl.finishLoadMore()
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {
		loadData()
	}
	
	private val onScrollListener: RecyclerView.OnScrollListener = object: RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			super.onScrollStateChanged(recyclerView, newState)
			// Play the first completely visible item once scrolling stops
			if (newState == 0) {
				val layoutManager:StaggeredGridLayoutManager = (binding.rvTemplate.layoutManager as StaggeredGridLayoutManager)
				val startPositions = IntArray(layoutManager.spanCount)
				val endPositions = IntArray(layoutManager.spanCount)
				// Each array holds one position per column, or -1 for a column with no completely
				// visible item.
				layoutManager.findFirstCompletelyVisibleItemPositions(startPositions)
				layoutManager.findLastCompletelyVisibleItemPositions(endPositions)
				DevLog.info("startPos:${startPositions[0]},${startPositions[1]}")
				DevLog.info("endPos:${endPositions[0]},${endPositions[1]}")
				var startPos = startPositions[0]
				var endPos = endPositions[0]
				// The range is the smallest start and largest end over the columns: starts 4 and 3
				// with ends 7 and 8 give 3 to 8.
				for (i in 1 until layoutManager.spanCount) {
					if (startPos > startPositions[i])
						startPos = startPositions[i]
				}
				for (i in 1 until layoutManager.spanCount) {
					if (endPos < endPositions[i])
						endPos = endPositions[i]
				}
				val visibleRange = intArrayOf(startPos, endPos)
				DevLog.info("可见范围：${visibleRange[0]},${visibleRange[1]}, ${currentPlayIndex}")
				lastVisibleIndex = visibleRange[1]
				// If one column has no completely visible item, its -1 becomes the minimum, so the
				// end of the range is used instead: starts -1 and 5 with end 8 give 8.
				val visibleIndex = if (visibleRange[0] < 0) {
					visibleRange[1]
				} else {
					visibleRange[0]
				}
				// Both negative means no item is completely visible, so the video stops and is
				// hidden.
				if(visibleIndex < 0) {
					videoView?.stop()
					videoView?.visibility = View.INVISIBLE
				} else if (visibleIndex != currentPlayIndex) {
					currentPlayIndex = visibleIndex
					playVideoAt(visibleIndex)
				}
			}
		}
	}
}
