package handlers

import com.qb.camera.module.swap.ui.CheckFaceActivity

/** No face in the photo: the user picks another one. */
class FaceDetectErrorCallback(private val activity: CheckFaceActivity) : () -> Unit {
    override fun invoke() {
        activity.faceUploadListener?.onUpload(0, false, FaceCheckResultListener(activity))
    }
}
