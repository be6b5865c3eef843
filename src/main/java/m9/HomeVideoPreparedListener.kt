package m9

import android.media.MediaPlayer
import android.view.View
import com.qb.camera.widget.HomeVideoView

/**
 * Prepared listener of a home poster video: loops it, starts it and hides the still background
 * that covers the video until then.
 */
class HomeVideoPreparedListener(private val view: HomeVideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
        mp.start()
        view.imgBgView.visibility = View.GONE
    }
}
