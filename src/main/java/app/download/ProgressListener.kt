package app.download

/** Told how far a download has got, in percent (0..99 while bytes arrive). */
fun interface ProgressListener {
    fun onProgress(progress: Int)
}
