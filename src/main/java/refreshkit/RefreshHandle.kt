package refreshkit

/** SmartRefreshLayout's RefreshLayout, as the listeners receive it. */
typealias RefreshHandle = com.scwang.smart.refresh.layout.api.RefreshLayout
