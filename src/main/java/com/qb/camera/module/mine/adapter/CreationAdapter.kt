package com.qb.camera.module.mine.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import com.bumptech.glide.Glide
import user.UserHolder
import bean.MediaItem
import java.math.BigDecimal

class CreationAdapter(list: ArrayList<MediaItem>) :
    BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_swap_category, list) {

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        val coverImage = holder.getView<ImageView>(R.id.ivCover)
        val context = this.context!!
        val coverUrl = item.sourceMediaCoverUrl
        // Glide refuses loads for a destroyed activity; the adapter context must be an Activity or
        // this cast throws.
        if (!(context as Activity).isDestroyed) {
            Glide.with(coverImage.context)
                .load(coverUrl)
                .into(coverImage)
        }
        holder.setText(com.luck.lib.camerax.R.id.titleTv,item.name)
        val parentView = holder.getView<FrameLayout>(R.id.rlContainer)
        // bsize and lsize must be decimal integer strings; parseInt throws NumberFormatException
        // otherwise.
        val bsize = Integer.parseInt(item.bsize)
        val lsize = Integer.parseInt(item.lsize)
        val bbH = BigDecimal(bsize.toString())
        val bbL = BigDecimal(lsize.toString())
        // Scale the cover height by the item's size ratio
        val ratio =
            if (lsize == 0) 0f else bbH.divide(bbL, 2, BigDecimal.ROUND_DOWN).toFloat()
        // ratio is bsize/lsize (width/height) cut to two decimals, so 16 and 9 give 1.77, and a
        // 1080 px wide column gives 610 px: the card is as wide as its grid column, not the screen.
        // A zero ratio (no size, or one under 0.01) leaves the height to the cover picture.
        val measureHeight = UserHolder.itemWidth / ratio
        val layoutParams = coverImage.layoutParams
        layoutParams.height = if (ratio == 0f) ViewGroup.LayoutParams.WRAP_CONTENT else measureHeight.toInt()
        coverImage.layoutParams = layoutParams
        // The same LayoutParams instance goes to cover and container, so both get this height.
        parentView.layoutParams = layoutParams
    }
}
