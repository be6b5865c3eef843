package com.qb.camera.module.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import com.qb.camera.widget.HomeVideoView
import model.HeaderItem

/** The home page's posters: each item is a looping video over its picture, with its icon, title and subtitle. */
class HomeAdapter(data: MutableList<HeaderItem>) :
    BaseQuickAdapter<HeaderItem, BaseViewHolder>(R.layout.layout_home_list, data) {
    override fun convert(holder: BaseViewHolder, item: HeaderItem) {
        holder.getView<HomeVideoView>(R.id.homeVideoView).setData(item)
        holder.getView<TextView>(R.id.tvTitle).setText(item.title)
        holder.getView<TextView>(R.id.tvSubTitle).setText(item.subTitle)
        holder.setImageResource(R.id.iv_icon, item.icon)
    }
}
