package handlers

import com.qb.camera.module.swap.ui.CheckFaceActivity

/** A face was found in the photo: it is uploaded. */
class FaceDetectCallback(private val activity: CheckFaceActivity) : (Any?) -> Unit {
    override fun invoke(path: Any?) {
        activity.faceUploadListener?.onUpload(0, true, FaceCheckResultListener(activity))
    }
}
