/*
 * Lists text tabs and marks the tab at selectedPosition as checked, drawn in white, while the
 * others are drawn in dark grey.
 */
package com.qb.camera.module.camera.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R

/** The feature list's category tabs; the tab at selectedPosition is checked. */
class CategoryAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_category, list.toMutableList()) {

    var selectedPosition: Int = 0
        set(value) {
            // Setting the value redraws every row, so the old and new tabs both update. There is
            // no bounds check, so an out-of-range value leaves every tab unchecked.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tab = holder.getView<CheckedTextView>(R.id.category_tv)
        tab.text = item
        tab.isChecked = holder.bindingAdapterPosition == selectedPosition
        tab.setTextColor(tab.context.getColor(if (tab.isChecked) R.color.white else R.color.color_333333))
    }
}
