package app.swap.handlers

import com.qb.camera.module.swap.ui.SwapFaceActivity

/** The second face slot's picked face: picks a face for slot 1 from the recent list. */
class Target2ClickListener(private val activity: SwapFaceActivity) : () -> Unit {
    override fun invoke() {
        SwapFaceActivity.launchRecentList(activity, 1)
    }
}
