package app.swap.handlers

import android.animation.Animator
import android.view.View
import com.qb.camera.module.swap.ui.SwapFaceActivity

/** When the favourite animation ends, the favourite button comes back in its place. */
class CollectAnimListener(private val activity: SwapFaceActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.lottieCollect.visibility = View.INVISIBLE
        activity.binding.collectIv.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
