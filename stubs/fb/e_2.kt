// Stand-in for SmartRefreshLayout's RefreshLayout under the obfuscated name fb.e_2 (RecentListActivity's
// load-more callback takes it): the real interface from refresh-layout-kernel.
package fb

typealias e_2 = com.scwang.smart.refresh.layout.api.RefreshLayout
