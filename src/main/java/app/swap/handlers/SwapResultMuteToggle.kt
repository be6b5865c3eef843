/*
 * Flips the activity's mute flag and applies it to the result video view. The voice icon is marked
 * selected whenever sound is on.
 */
package app.swap.handlers

import com.qb.camera.module.swap.ui.SwapFaceResultActivity

class SwapResultMuteToggle(private val activity: SwapFaceResultActivity) : () -> Unit {

    override fun invoke() {
        // 静音切换
        activity.mute = !activity.mute
        activity.binding.modelVideoView.setMute(activity.mute)
        activity.binding.voiceIv.isSelected = !activity.mute
    }
}
