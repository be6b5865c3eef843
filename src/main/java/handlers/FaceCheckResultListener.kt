package handlers

import android.app.Activity
import android.content.Intent
import com.qb.camera.module.swap.ui.CheckFaceActivity
import listener.FaceUploadResultListener

/** Ends the face check: the uploaded face's url goes back to the picker as "file_path". */
class FaceCheckResultListener(private val activity: CheckFaceActivity) : FaceUploadResultListener {
    override fun onSuccess(path: String) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("file_path", path))
        activity.finish()
    }

    override fun onError() {
        activity.finish()
    }
}
