package app.swap.handlers

import com.qb.camera.module.swap.ui.SwapFaceResultActivity

/** Starts the swapped video once the media frame is laid out. */
class SwapResultVideoSetup(private val activity: SwapFaceResultActivity) : Runnable {
    override fun run() {
        activity.setupVideoPlayer()
    }
}
