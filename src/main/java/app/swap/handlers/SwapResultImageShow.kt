package app.swap.handlers

import com.bumptech.glide.Glide
import com.qb.camera.module.swap.ui.SwapFaceResultActivity

/** Shows the swapped picture once the media frame is laid out. */
class SwapResultImageShow(private val activity: SwapFaceResultActivity) : Runnable {
    override fun run() {
        Glide.with(activity).load(activity.mediaUrl).into(activity.binding.modelIv)
    }
}
