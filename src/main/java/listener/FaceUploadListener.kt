package listener

/**
 * The face check's verdict on the face at index: true uploads it, false retries with another photo,
 * null (no check possible) reports an error; the listener hears the outcome.
 */
fun interface FaceUploadListener {
    fun onUpload(index: Int, success: Boolean?, listener: FaceUploadResultListener)
}
