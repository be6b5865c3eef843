package compress

/** Outcome of compressing one picture: source is the picture given, compressFile the compressed copy. */
interface CompressResultListener {
    fun onStart()
    fun onSuccess(source: String, compressFile: String?)
    fun onError(source: String)
}
