package listener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** SmartRefreshLayout's load-more listener, under the method name the template grid implements. */
interface RefreshListener : OnLoadMoreListener {
    fun onRefresh(refreshLayout: RefreshLayout)

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        onRefresh(refreshLayout)
    }
}
