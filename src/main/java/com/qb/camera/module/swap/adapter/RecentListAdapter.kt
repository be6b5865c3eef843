/*
 * Binds each recent entry to a row that shows its image as a circular thumbnail, with a delete
 * button beside it. Taps on the delete button go to the one listener set through
 * setDeleteListener, along with the tapped entry and its position. Until that listener is set,
 * taps do nothing.
 */
package com.qb.camera.module.swap.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.galberio.entity.RecentEntity
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import com.bumptech.glide.Glide
import coroutine.internal.setClickAction
import listener.RecentDeleteListener
import java.util.ArrayList

class RecentListAdapter(list : ArrayList<RecentEntity>) : BaseQuickAdapter<RecentEntity,BaseViewHolder>(R.layout.adapter_recent_list,list) {

    /**
     * Null until setDeleteListener is called; a later call replaces the earlier listener.
     */
    private var deleteListener : RecentDeleteListener ?= null

    override fun convert(holder: BaseViewHolder, item: RecentEntity) {
        val url = item.imageUrl

        val ivTag : ImageView = holder.getView(R.id.ivRecent)
        // Center-crop runs before circle-crop, so the image fills a square before it is cut round;
        // the placeholder shows while it loads.
        val requestOptions = RequestOptions().transform(
            MultiTransformation(CenterCrop(), CircleCrop())
        )
         Glide.with(ivTag.context).load(url)
            .placeholder(R.drawable.pic_portrait)
            .apply (requestOptions)
            .into(ivTag)

        //点击
        holder.getView<View>(R.id.ivDel).setClickAction{
            // The position is read at click time, not bind time, so it reflects any moves since
            // the row was bound; a row already being removed has none and is skipped.
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) deleteListener?.onClickDelete(getItem(position), position)
        }
    }

    fun setDeleteListener(listener: RecentDeleteListener){
        deleteListener = listener
    }
}
