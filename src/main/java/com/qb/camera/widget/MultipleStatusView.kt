package com.qb.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.gdic.wecam.android.R
import com.gdic.wecam.android.R.styleable

/**
 * Shows its content, or in its place one of the status views: loading, empty, error or no
 * network. Each status view comes from its styleable layout (emptyView, errorView, loadingView,
 * noNetworkView), else from the default layout of that name; contentView may name a content
 * layout, otherwise the children given in XML are the content. A tap on the empty, error or
 * no-network view goes to the retry listener.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val emptyLayoutId: Int
    private val errorLayoutId: Int
    private val loadingLayoutId: Int
    private val noNetworkLayoutId: Int
    private val contentLayoutId: Int

    private var emptyView: View? = null
    private var errorView: View? = null
    private var loadingView: View? = null
    private var noNetworkView: View? = null

    private var onRetryClickListener: OnClickListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, styleable.MultipleStatusView, defStyleAttr, 0)
        emptyLayoutId = a.getResourceId(styleable.MultipleStatusView_emptyView, R.layout.empty_view)
        errorLayoutId = a.getResourceId(styleable.MultipleStatusView_errorView, R.layout.error_view)
        loadingLayoutId =
            a.getResourceId(styleable.MultipleStatusView_loadingView, R.layout.loading_view)
        noNetworkLayoutId =
            a.getResourceId(styleable.MultipleStatusView_noNetworkView, R.layout.no_network_view)
        contentLayoutId = a.getResourceId(styleable.MultipleStatusView_contentView, 0)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (contentLayoutId != 0) {
            LayoutInflater.from(context).inflate(contentLayoutId, this, true)
        }
    }

    fun showLoading() {
        loadingView = show(loadingView, loadingLayoutId, false)
    }

    fun showEmpty() {
        emptyView = show(emptyView, emptyLayoutId, true)
    }

    fun showError() {
        errorView = show(errorView, errorLayoutId, true)
    }

    fun showNoNetwork() {
        noNetworkView = show(noNetworkView, noNetworkLayoutId, true)
    }

    /**
     * Hides every status view and shows the content again.
     */
    fun showContent() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (isStatusView(child)) View.GONE else View.VISIBLE
        }
    }

    fun setOnRetryClickListener(listener: OnClickListener?) {
        onRetryClickListener = listener
        emptyView?.setOnClickListener(listener)
        errorView?.setOnClickListener(listener)
        noNetworkView?.setOnClickListener(listener)
    }

    /**
     * Inflates the status view on first use, then shows it alone: the content and the other
     * status views are hidden.
     */
    private fun show(current: View?, layoutId: Int, retry: Boolean): View {
        val view = current ?: LayoutInflater.from(context).inflate(layoutId, this, false).also {
            if (retry) {
                it.setOnClickListener(onRetryClickListener)
            }
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
        return view
    }

    private fun isStatusView(view: View): Boolean {
        return view === emptyView || view === errorView || view === loadingView ||
            view === noNetworkView
    }
}
