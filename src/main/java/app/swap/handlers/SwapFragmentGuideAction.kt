/*
 * Closes the new-user guide on SwapFragment when run as a click action. It looks up the
 * TemplateFragment with tag "f0" in the host activity's fragment manager. If that fragment has not
 * yet marked its guide as shown, it turns the guide off in the adapter and hides the guide views
 * in the first list row. The fragment's own guide overlay is hidden in every case.
 */
package app.swap.handlers

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.gdic.wecam.android.R
import com.qb.camera.module.swap.ui.SwapFragment
import com.qb.camera.module.swap.ui.TemplateFragment

class SwapFragmentGuideAction(private val fragment: SwapFragment) : () -> Unit {

    override fun invoke() {
        // 点击关闭新手引导
        val ctx = fragment.binding.swapMasterLayout.context
        // The cast assumes the layout's context is a FragmentActivity; any other context throws
        // ClassCastException.
        val templateFragment =
            (ctx as FragmentActivity).supportFragmentManager.findFragmentByTag("f0")
        if (templateFragment is TemplateFragment) {
            if (!templateFragment.guideShown) {
                templateFragment.adapter?.showGuide = false
                val rv = templateFragment.binding.rvTemplate
                val layoutManager = rv.layoutManager
                // If row 0 is not laid out, findViewByPosition returns null and guideShown stays
                // false, so a later run tries again.
                val firstHolderView = layoutManager?.findViewByPosition(0)
                if (firstHolderView != null) {
                    val llGuide = firstHolderView.findViewById<LinearLayout>(R.id.llGuide)!!
                    val lottieGuide =
                        firstHolderView.findViewById<LottieAnimationView>(R.id.lottieGuide)!!
                    lottieGuide.cancelAnimation()
                    llGuide.visibility = View.GONE
                    templateFragment.guideShown = true
                }
            }
        }
        fragment.binding.guideLayout.visibility = View.GONE
    }
}
