package app.ui

import android.media.MediaPlayer

/** Starts the thread's player once it is prepared and reports the video size. */
class PreparedListener(private val thread: VideoPlayerThread) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        thread.sizeCallback?.invoke(mp.videoWidth, mp.videoHeight)
    }
}
