package refresh

/** SmartRefreshLayout's refresh and load-more listener. */
typealias RefreshLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
