// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener under the obfuscated name e_2 with its
// method a, as HomeItemClickListener implements it; it is an OnItemClickListener, so
// setOnItemClickListener takes it.
package c1

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

interface e_2 : OnItemClickListener {
    fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        a(adapter, view, position)
    }
}
