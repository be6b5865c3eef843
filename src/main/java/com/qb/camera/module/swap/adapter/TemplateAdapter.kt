/*
 * Binds template items to grid cells whose height follows each cover's own height-to-width ratio
 * at a shared column width. It then loads the cover and shows the VIP, video and guide marks. The
 * guide animation plays only in the first cell, and only while showGuide is on.
 */
package com.qb.camera.module.swap.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.galberio.entity.SwapMediaEntity
import app.ui.DevLog
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdic.wecam.android.R
import com.bumptech.glide.Glide
import common.UserHolder
import java.math.BigDecimal
import java.util.ArrayList

class TemplateAdapter(list: ArrayList<SwapMediaEntity>) :
    BaseQuickAdapter<SwapMediaEntity, BaseViewHolder>(R.layout.item_swap_category, list) {

    /**
     * Read only in convert, so cells already bound keep their guide state until they are bound
     * again.
     */
    var showGuide = false
    override fun convert(holder: BaseViewHolder, item: SwapMediaEntity) {
        val ivTag : ImageView = holder.getView(R.id.ivCover)
        holder.setText(com.luck.lib.camerax.R.id.titleTv, item.name)
        val layout = holder.getView<FrameLayout>(R.id.rlContainer)
        var ratio = 0.0f
        val h = Integer.parseInt(item.coverHeight)
        val w = Integer.parseInt(item.coverWidth)
        val bh = BigDecimal(h.toString())
        val bw = BigDecimal(w.toString())
        // A zero width gives a ratio of 0, and so a zero-height cell, rather than dividing by
        // zero.
        if(w == 0){
            ratio = 0f
        }else{
            // ROUND_DOWN truncates the result to 2 decimals: 1000/750 gives 1.33.
            ratio = bh.divide(bw, 2, BigDecimal.ROUND_DOWN).toFloat()
        }
        val viewWidth = UserHolder.itemWidth
        val params = ivTag.layoutParams
        // With a 1.33 ratio and an item width of 300, the height is 399.
        val needViewHeight = (ratio * viewWidth).toInt()
        params.height = needViewHeight
        params.width = viewWidth.toInt()
        DevLog.info("TemplateAdapter ${holder.absoluteAdapterPosition} === $needViewHeight")
        ivTag.layoutParams = params
        // The same params object goes to both views, so the container takes the image's exact
        // size.
        layout.layoutParams = params

        val url = item.coverUrl
        // The cover load is skipped once the hosting Activity is destroyed.
        if (!(context as Activity).isDestroyed()) {
            Glide.with(ivTag.context).load(url)
                .into(ivTag)
        }
        val ivVideo = holder.getView<ImageView>(R.id.ivVideo)
        val ivVip = holder.getView<ImageView>(R.id.ivVip)
        ivVip.visibility = if (item.vip) View.VISIBLE else View.INVISIBLE
        ivVideo.visibility = if (item.mediaType == "VIDEO") View.VISIBLE else View.INVISIBLE
        val llGuide = holder.getView<LinearLayout>(R.id.llGuide)
        val lottieView = holder.getView<LottieAnimationView>(R.id.lottieGuide)
        // Recycled cells may still carry a playing animation, so it is cancelled whenever the
        // guide is hidden.
        if (!showGuide || holder.absoluteAdapterPosition != 0){
            llGuide.visibility = View.GONE
            lottieView.cancelAnimation()
        }else{
            llGuide.visibility = View.VISIBLE
            lottieView.playAnimation()
        }
    }
}
