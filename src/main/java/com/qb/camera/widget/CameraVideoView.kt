/*
 * Video view that creates its own TXVodPlayer, sets caching and rendering once, and binds the
 * player to itself for display. Callers drive playback through play, pause, resume and stop, which
 * forward to the player. A resumed flag keeps repeated pause or resume calls from reaching it
 * twice in a row. Set auto play before calling play(), because play() copies that flag into
 * resumed.
 */
package com.qb.camera.widget

import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import com.qb.camera.App
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class CameraVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TXCloudVideoView(context, attrs) {

    /**
     * Null only if the TXVodPlayer constructor throws. A later failure in init, such as
     * getExternalFilesDir returning null under !!, is caught and leaves a player without this
     * setup. The wrappers use safe calls, so a null player turns them into no-ops.
     */
    var player: TXVodPlayer? = null
        private set
    private var resumed = false
    private var autoPlay = false

    init {
        try {
            player = TXVodPlayer(context)
            val sdPath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                App.accessor.getInstance().applicationContext.getExternalFilesDir(null)!!.path
            } else {
                App.accessor.getInstance().applicationContext.filesDir.path
            }
            // The cache folder is a global player setting, so each new view sets it again.
            TXPlayerGlobalSetting.setCacheFolderPath("$sdPath/Download")
            val mConfig = TXVodPlayConfig()
            mConfig.cacheMp4ExtName = "xj"
            mConfig.maxCacheItems = 15
            mConfig.progressInterval = 200
            player?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
            player?.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
            player?.setConfig(mConfig)

            player?.setAutoPlay(false)
            player?.setLoop(false)
            player?.setPlayerView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        player?.stopPlay(true)
        // Cleared so that the next resume() after a stop is forwarded to the player.
        resumed = false
    }

    fun pause() {
        if (resumed) {
            player?.pause()
            resumed = false
        }
    }

    fun resume() {
        if (resumed.not()) {
            player?.resume()
            resumed = true
        }
    }

    /**
     * Without auto play, clearing resumed here lets the next resume() through after a new URL
     * starts; with it the player plays at once, so resumed is set and pause() reaches it.
     */
    fun play(url: String) {
        resumed = autoPlay
        player?.startVodPlay(url)
    }

    val isPlaying get() = player?.isPlaying ?: false

    fun getDuration() = player?.duration ?: 0F

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        player?.setAutoPlay(autoPlay)
    }

    fun setMute(mute: Boolean) {
        player?.setMute(mute)
    }

    fun setRate(rate: Float) {
        player?.setRate(rate)
    }

    fun setVodListener(listener: ITXVodPlayListener) {
        player?.setVodListener(listener)
    }
}
