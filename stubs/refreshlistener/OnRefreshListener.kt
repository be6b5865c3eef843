// SmartRefreshLayout's OnLoadMoreListener under the name CreationFragment implements, with its method
// onRefresh: it is the real OnLoadMoreListener, so setOnLoadMoreListener takes it.
package refreshlistener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

interface OnRefreshListener : OnLoadMoreListener {
    fun onRefresh(refreshLayout: RefreshLayout)

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        onRefresh(refreshLayout)
    }
}
