// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseQuickAdapter (3.x is not on Maven Central): a data
// list shown with one item layout, an optional header and footer (each a LinearLayout that holds the
// views added), and an item click listener. Adapter positions count the header first; getItem, click
// positions and getItemPosition use data indices.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The data shown, in order. */
    @JvmField
    var data: MutableList<T> = data ?: arrayListOf()

    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var recyclerView: RecyclerView? = null

    /** The context of the RecyclerView this adapter is attached to. */
    val context: Context
        get() = recyclerView?.context
            ?: throw IllegalStateException("$this is not attached to a RecyclerView")

    protected abstract fun convert(holder: VH, item: T)

    /** Partial bind for notifyItemChanged with a payload; by default nothing changes. */
    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {
    }

    fun getItem(position: Int): T = data[position]

    /** The data index of item, or -1. */
    fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    private fun headerCount(): Int = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    private fun footerCount(): Int = if ((footerLayout?.childCount ?: 0) > 0) 1 else 0

    override fun getItemCount(): Int = headerCount() + data.size + footerCount()

    override fun getItemViewType(position: Int): Int {
        val header = headerCount()
        return when {
            position < header -> HEADER_VIEW
            position - header < data.size -> 0
            else -> FOOTER_VIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = when (viewType) {
            HEADER_VIEW -> headerLayout!!.also { (it.parent as? ViewGroup)?.removeView(it) }
            FOOTER_VIEW -> footerLayout!!.also { (it.parent as? ViewGroup)?.removeView(it) }
            else -> LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        }
        val holder = createViewHolder(view)
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
            view.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.onItemClick(this, it, position - headerCount())
                }
            }
        }
        return holder
    }

    /** Makes the holder; a subclass whose holder is not a plain BaseViewHolder overrides this. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createViewHolder(view: View): VH = BaseViewHolder(view) as VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == 0) {
            convert(holder, getItem(position - headerCount()))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (holder.itemViewType == 0) {
            convert(holder, getItem(position - headerCount()), payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** Shows a new data list. */
    fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /** Appends the items after the current data. */
    fun addData(newData: Collection<T>) {
        val start = data.size
        data.addAll(newData)
        notifyItemRangeInserted(headerCount() + start, newData.size)
    }

    /** Removes the item at a data index. */
    fun removeAt(position: Int) {
        if (position >= data.size) {
            return
        }
        data.removeAt(position)
        notifyItemRemoved(headerCount() + position)
    }

    /** index -1 appends. Returns the view's index in the header. */
    fun addHeaderView(view: View, index: Int, orientation: Int): Int {
        val layout = headerLayout ?: LinearLayout(view.context).also { headerLayout = it }
        layout.orientation = orientation
        layout.layoutParams = if (orientation == LinearLayout.VERTICAL) {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) {
            notifyItemInserted(0)
        }
        return at
    }

    fun addHeaderView(view: View): Int = addHeaderView(view, -1, LinearLayout.VERTICAL)

    /** setHeaderView(view, index, orientation): replaces the header view at index, or adds it when there is none. */
    fun setHeaderView(view: View, index: Int, orientation: Int): Int {
        val layout = headerLayout
        if (layout == null || layout.childCount <= index) {
            return addHeaderView(view, index, orientation)
        }
        layout.removeViewAt(index)
        layout.addView(view, index)
        return index
    }

    /** setFooterView: replaces the first footer view, or adds it when there is none. */
    fun setFooterView(view: View): Int {
        val layout = footerLayout ?: LinearLayout(view.context).also {
            it.orientation = LinearLayout.VERTICAL
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            footerLayout = it
        }
        if (layout.childCount > 0) {
            layout.removeViewAt(0)
            layout.addView(view, 0)
            return 0
        }
        layout.addView(view)
        notifyItemInserted(headerCount() + data.size)
        return 0
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val FOOTER_VIEW = 0x10000333

        /**
         * setHeaderView with Kotlin defaults: mask bit 2 defaults index to 0, bit 4 defaults the
         * orientation to vertical.
         */
        @JvmStatic
        fun setHeaderViewWithDefaults(adapter: BaseQuickAdapter<*, *>, view: View, index: Int, orientation: Int, mask: Int, marker: Any?): Int {
            val at = if (mask and 2 != 0) 0 else index
            val way = if (mask and 4 != 0) LinearLayout.VERTICAL else orientation
            return adapter.setHeaderView(view, at, way)
        }
    }
}
