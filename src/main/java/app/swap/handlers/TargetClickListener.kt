package app.swap.handlers

import com.qb.camera.module.swap.ui.SwapFaceActivity

/** The first face slot's picked face: picks a face for slot 0 from the recent list. */
class TargetClickListener(private val activity: SwapFaceActivity) : () -> Unit {
    override fun invoke() {
        SwapFaceActivity.launchRecentList(activity, 0)
    }
}
