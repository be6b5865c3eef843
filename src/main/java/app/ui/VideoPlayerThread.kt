/*
 * Plays a video muted and looping onto a Surface from a background thread, taking either an asset
 * file descriptor or a source string. run() builds and configures the MediaPlayer, starts an
 * asynchronous prepare and then returns. The prepare result goes to a PreparedListener that is
 * given this thread. interrupt() releases the player from any thread, so the player field is
 * shared between the two threads.
 */
package app.ui

import android.app.Activity
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView

class VideoPlayerThread : Thread {

    val surface: Surface?
    val textureView: TextureView?
    var context: Activity
    var assetFd: AssetFileDescriptor? = null
    var dataSource: String? = null
    /**
     * Set only by the constructor that takes a source string.
     */
    var sizeCallback: ((Int, Int) -> Unit)? = null

    /**
     * Volatile because run() writes it on this thread while interrupt() reads it from another.
     */
    @Volatile
    var mediaPlayer: MediaPlayer? = null

    constructor(
        surface: Surface?, textureView: TextureView?, assetFd: AssetFileDescriptor?,
        context: Activity
    ) {
        this.surface = surface
        this.textureView = textureView
        this.assetFd = assetFd
        this.context = context
    }

    constructor(
        surface: Surface?,
        textureView: TextureView?,
        dataSource: String?,
        context: Activity,
        sizeCallback: ((Int, Int) -> Unit)?
    ) {
        this.surface = surface
        this.textureView = textureView
        this.dataSource = dataSource
        this.context = context
        this.sizeCallback = sizeCallback
    }

    override fun interrupt() {
        super.interrupt()
        // Releases a player that may still be preparing or playing.
        mediaPlayer?.release()
    }

    override fun run() {
        try {
            val player = MediaPlayer()
            // Stored before setup so interrupt() can release the player even if a later step
            // throws; an interrupt that came before it was stored releases it here.
            mediaPlayer = player
            if (isInterrupted) {
                player.release()
                return
            }
            player.apply {
                // The asset descriptor wins when both sources are set, and only its offset and
                // length range is read.
                assetFd?.let { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                    ?: dataSource?.let { setDataSource(it) }
                setSurface(surface)
                // Uses the alarm stream with zero volume on both channels, so nothing is heard.
                setAudioStreamType(AudioManager.STREAM_ALARM)
                setVolume(0f, 0f)
                isLooping = true
                setOnPreparedListener(PreparedListener(this@VideoPlayerThread))
                // Returns immediately, so the thread ends here while preparation and playback
                // continue in the player's own callbacks.
                prepareAsync()
            }
        } catch (e: Exception) {
            // Setup failures are only printed, and the thread then ends without playing.
            e.printStackTrace()
        }
    }
}
