/*
 * Supplies the capture saver with the activity's content resolver and shows a toast when a capture
 * succeeds or fails.
 */
package app.effect.ui

import android.content.ContentResolver
import capture.CaptureSaver
import com.gdic.wecam.android.R
import com.qb.effect.ui.BeautyAndStickerActivity
import util.ToastUtils

class CaptureResultHandler(private val activity: BeautyAndStickerActivity) : CaptureSaver.Callback {

    override fun contentResolver(): ContentResolver {
        return activity.mContext.contentResolver
    }

    /**
     * Only the success flag picks the message; the saved path is not used here.
     */
    override fun onCaptured(success: Boolean, path: String) {
        if (success) {
            ToastUtils.show(activity.getString(R.string.capture_ok))
        } else {
            ToastUtils.show(activity.getString(R.string.capture_fail))
        }
    }
}
