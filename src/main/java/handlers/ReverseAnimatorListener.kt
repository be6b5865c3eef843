package handlers

import android.animation.Animator
import com.qb.camera.module.swap.ui.CheckFaceActivity

/** When the scan line is back at the top, it turns over and the scan starts again. */
class ReverseAnimatorListener(private val activity: CheckFaceActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (activity.destroyed) return
        activity.binding.llScan.rotationX = 0f
        activity.startTranslationAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
