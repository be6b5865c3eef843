/*
 * Binds each MineButton row by writing its title into titleTv and its iconResource into iconIv;
 * the adapter starts with layout id 0 and no list.
 */
package com.qb.camera.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.lib.camerax.R
import bean.MineButton

class MineBtnsAdapter protected constructor() :
    BaseQuickAdapter<MineButton, BaseViewHolder>(0, null) {
    override fun convert(holder: BaseViewHolder, item: MineButton) {
        holder.setText(R.id.titleTv,item.title)
        holder.setImageResource(com.gdic.wecam.android.R.id.iconIv,item.iconResource)
    }
}
