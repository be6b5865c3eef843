package app.picture

import util.ToastUtils
import com.gdic.wecam.android.R
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import compress.CompressResultListener

/**
 * Bridges compression callbacks to the activity's loading dialog, then passes the chosen media on.
 */
class ChoosePictureCompressListener(
    private val activity: ChoosePictureActivity,
    private val media: LocalMedia
) : CompressResultListener {
    override fun onStart() {
        activity.showLoadingDialog()
    }

    /**
     * compressPath is stored as given and may be null; isCompressed marks it, so the media's
     * availablePath is the compressed file.
     */
    override fun onSuccess(source: String, compressFile: String?) {
        activity.hideLoadingDialog()
        media.compressPath = compressFile
        media.isCompressed = compressFile != null
        activity.onMediaChosen(media)
    }

    /**
     * On failure the media is never passed on; only a toast appears.
     */
    override fun onError(source: String) {
        activity.hideLoadingDialog()
        ToastUtils.showToast(activity.getString(R.string.compress_error_hint_text))
    }
}
