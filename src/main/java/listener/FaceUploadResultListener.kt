package listener

import com.luck.lib.camerax.listener.OnFaceUploadResultListener

/** The outcome of a face check's upload; a retry may also replace the face or fail. */
interface FaceUploadResultListener : OnFaceUploadResultListener {
    fun onReplace(index: Int, path: String) {}

    fun onFail() {}
}
