package handlers

import com.qb.camera.module.swap.ui.CheckFaceActivity

/** Face detection is not available here: the check ends with an error. */
class FaceDetectCancelCallback(private val activity: CheckFaceActivity) : () -> Unit {
    override fun invoke() {
        activity.faceUploadListener?.onUpload(0, null, FaceCheckResultListener(activity))
    }
}
