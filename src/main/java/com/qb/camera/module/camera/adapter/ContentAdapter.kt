/*
 * Shows content items as images and gives the row at selectedPosition the brand colour as its
 * background.
 */
package com.qb.camera.module.camera.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import model.ContentItem

/** The feature list's template thumbnails; the one at selectedPosition is framed. */
class ContentAdapter(list: List<ContentItem>) :
    BaseQuickAdapter<ContentItem, BaseViewHolder>(R.layout.adapter_content, list.toMutableList()) {

    /**
     * -1 matches no row, so nothing is framed until a position is set; changing the value does not
     * redraw, so a manual notify is needed.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: ContentItem) {
        val imageView = holder.getView<ImageView>(R.id.content_iv)
        Glide.with(imageView).load(item.title).into(imageView)
        // Every row sets its background, so a recycled row that was framed is reset to
        // transparent.
        holder.itemView.setBackgroundResource(
            if (holder.bindingAdapterPosition == selectedPosition) R.color.brand_color else R.color.transparent
        )
    }
}
