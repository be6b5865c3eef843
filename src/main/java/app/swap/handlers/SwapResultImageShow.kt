package app.swap.handlers

import com.luck.lib.camerax.GlideApp
import com.qb.camera.module.swap.ui.SwapFaceResultActivity

/** Shows the swapped picture once the media frame is laid out. */
class SwapResultImageShow(private val activity: SwapFaceResultActivity) : Runnable {
    override fun run() {
        GlideApp.with(activity).load(activity.mediaUrl).into(activity.binding.modelIv)
    }
}
