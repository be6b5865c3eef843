/*
 * Fetches template categories from the network and shows them through a multi-state view that
 * switches between loading, content, empty, error and no-network states. initView adds a header
 * above the category layout, pushes it below the status bar, and wires the retry, login and guide
 * click actions. The retry action calls loadData again. loadData checks connectivity and the
 * presenter's view, shows loading, and subscribes an observer that hands the response to a
 * callback built around the presenter. showTemplates then either shows the empty state or passes
 * the categories to the layout.
 */
package com.qb.camera.module.swap.ui

import android.view.View
import android.view.ViewGroup
import app.net.callback.SwapCategoriesObserver
import com.android.billingclient.api.v_2
import com.qb.camera.App
import com.qb.camera.databinding.FragmentSwapBinding
import com.qb.camera.databinding.LayoutHomeRvHeaderBinding
import com.melrelio.core.module.BaseFragment
import app.galberio.entity.CategoryEntity
import e9.SwapLoadCallback
import e9.SwapPresenter
import app.swap.handlers.SwapFragmentGuideAction
import app.swap.handlers.SwapFragmentLoginAction
import g9.SwapView
import app.net.HttpService
import app.net.applySchedulers
import app.ui.NetworkChecker
import coroutine.internal.setClickAction

class SwapFragment : BaseFragment<FragmentSwapBinding, SwapView, SwapPresenter>(),
    SwapView {

    companion object {
        const val defaultIndex = 0
    }

    override fun initView() {
        binding.swapMultiV.setOnRetryClickListener {
            loadData()
        }

        val headerVB = LayoutHomeRvHeaderBinding.inflate(layoutInflater, binding.swapMultiV, false)

        val lpView = headerVB.imageView1.layoutParams as ViewGroup.MarginLayoutParams
        // Status bar height, or -1 when the system dimension is not found
        val resourceId = App.instance.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (resourceId > 0) App.instance.resources.getDimensionPixelSize(resourceId) else -1
        // The margin is the status bar height plus dp_15. For example, a 63 px status bar and a 45
        // px dp_15 give 108 px. If the status bar dimension is missing, the -1 makes the margin
        // one pixel less than dp_15.
        lpView.topMargin =
            statusBarHeight + resources.getDimension(com.luck.lib.camerax.R.dimen.dp_15).toInt()
        headerVB.tvPro.setClickAction(SwapFragmentLoginAction(this))

        // Index 0 puts the header before the layout's existing children.
        binding.swapMasterLayout.addView(headerVB.root, 0)
        // When v_2.d is null, the elvis falls back to false, so the guide stays visible.
        binding.guideLayout.visibility =
            if (v_2.d?.decodeBool("SHOW_TEMPLATE_GUIDE", false) ?: false) View.GONE else View.VISIBLE
        binding.guideLayout.setClickAction(SwapFragmentGuideAction(this))
    }

    override fun getViewBinding(): FragmentSwapBinding {
        return FragmentSwapBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SwapPresenter {
        return SwapPresenter()
    }

    override fun loadData() {
        // With no connection, no request is made and only the no-network state appears; its retry
        // listener is the way back into this method.
        if (NetworkChecker.isConnected()) {
            val presenter = mPresenter
            // The request is skipped while the presenter has no view attached, so no loading state
            // is shown that nothing could later replace.
            if (presenter.getView() != null) {
                presenter.getView()?.showLoading()
                HttpService.instance.getApiService().getSwapCategories().applySchedulers()
                    .subscribe(SwapCategoriesObserver(SwapLoadCallback(presenter)))
            }
        } else {
            binding.swapMultiV.showNoNetwork()
        }
    }

    override fun showTemplates(templateCategories: ArrayList<CategoryEntity>?) {
        // A null list and an empty list both end in the empty state, and the layout keeps whatever
        // categories it had before.
        if (templateCategories.isNullOrEmpty()) {
            binding.swapMultiV.showEmpty()
        } else {
            binding.swapMultiV.showContent()
            binding.swapMasterLayout.updateData(templateCategories)
        }
    }

    override fun showLoading() {
        binding.swapMultiV.showLoading()
    }

    override fun hideLoading() {
        binding.swapMultiV.showError()
    }

    override fun onDataChanged() {

    }
}
