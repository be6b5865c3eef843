/*
 * Binds each GuessItem row by clearing the text of tvTitle and giving it a rectangular background
 * from ShapeHelper, with color_f1f1f1 passed for both colour arguments, so every row looks the
 * same and no field of the item is read. The adapter is built with layout id 0 and no list.
 */
package com.qb.camera.module.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import util.ShapeHelper
import bean.GuessItem

class GuestionGridAdapter protected constructor() :
    BaseQuickAdapter<GuessItem, BaseViewHolder>(0, null) {
    lateinit var customItemClickListener: OnItemClickListener
    override fun convert(holder: BaseViewHolder, item: GuessItem) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        tvTitle.text = null
        val shape = ShapeHelper.createShape(
            ShapeHelper.Shape.RECTANGLE,
            context.resources.getColor(R.color.color_f1f1f1),
            context.resources.getColor(R.color.color_f1f1f1)
        )
        tvTitle.background = shape
    }
}
