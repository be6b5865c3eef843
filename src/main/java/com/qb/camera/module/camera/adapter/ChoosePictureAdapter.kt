/*
 * Shows a grid of local media items, loading each thumbnail with Glide.
 */
package com.qb.camera.module.camera.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import com.luck.picture.lib.entity.LocalMedia

/** The picker's picture grid: each picture's thumbnail. */
class ChoosePictureAdapter(list: ArrayList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.adapter_picture_item, list) {

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val imageView = holder.getView<ImageView>(R.id.picture_iv)
        // Loads from availablePath; into(imageView) replaces any earlier request on a recycled
        // view, so an old thumbnail does not land on a new row.
        Glide.with(imageView).load(item.availablePath).into(imageView)
    }
}
