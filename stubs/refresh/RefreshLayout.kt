// SmartRefreshLayout's RefreshLayout under the name CreationFragment imports it by: the real interface from
// refresh-layout-kernel.
package refresh

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
