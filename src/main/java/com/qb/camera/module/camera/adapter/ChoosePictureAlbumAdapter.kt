/*
 * Lists media folders, showing each folder's first image as a cover and a "name (count)" label,
 * and dims every row except the selected one.
 */
package com.qb.camera.module.camera.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import com.luck.picture.lib.entity.LocalMediaFolder

/** The picker's album row: cover, name and count; selectedPosition is the chosen album's position. */
class ChoosePictureAlbumAdapter(list: ArrayList<LocalMediaFolder>) :
    BaseQuickAdapter<LocalMediaFolder, BaseViewHolder>(R.layout.adapter_picture_album_item, list) {

    /**
     * A plain field: setting it does not redraw the list, so the caller must notify the adapter
     * afterwards.
     */
    @JvmField
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: LocalMediaFolder) {
        val cover = holder.getView<ImageView>(R.id.img_album)
        Glide.with(cover).load(item.firstImagePath).into(cover)
        holder.setText(R.id.tvAlbum, "${item.folderName} (${item.folderTotalNum})")
        // getItemPosition looks up the item's position in the data, so the selected row is drawn
        // at full opacity and every other row at half.
        holder.itemView.alpha = if (getItemPosition(item) == selectedPosition) 1f else 0.5f
    }
}
