// Stand-in for SmartRefreshLayout's OnLoadMoreListener under the obfuscated name hb.e_2 with its method M,
// as RecentListActivity implements it; it is the real OnLoadMoreListener, so setOnLoadMoreListener takes it.
package hb

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

interface e_2 : OnLoadMoreListener {
    fun M(refreshLayout: fb.e_2)

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        M(refreshLayout)
    }
}
