/*
 * Reacts to video player events for CreationFragment. One code resumes or pauses playback
 * according to the fragment's paused flag and logs the duration. A set of codes only logs a load
 * failure, and another code advances currentPlayIndex and plays that position. Network status is
 * ignored.
 */
package app.mine

import android.os.Bundle
import app.ui.DevLog
import com.qb.camera.module.mine.ui.CreationFragment
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class VideoPlayEventListener(private val creationFragment: CreationFragment) : ITXVodPlayListener
{

    // Load failures come as negative codes; other codes without a branch are ignored.
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle)
    {
        when (event)
        {
            2013 ->
            {
                // 根据调用情况开启关闭播放
                if (creationFragment.paused)
                {
                    creationFragment.pauseVideo()
                }
                else
                {
                    creationFragment.videoView?.resume()
                }
                // The duration is only logged, and it is 0 when the fragment has no video view.
                val duration: Float = creationFragment.videoView?.getDuration() ?: 0f
                DevLog.info("视频时长：$duration")
            }

            -6003, -2301, 2103 ->
            {
                DevLog.error("视频加载失败")
            }

            // For example, index 2 becomes 3 and playVideoAt(3) runs; the index is not checked
            // against any bound here.
            2006 ->
            {
                // 播放完成，播放下一个
                creationFragment.currentPlayIndex++
                creationFragment.playVideoAt(creationFragment.currentPlayIndex)
            }

            else ->
            {
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?)
    {
    }
}
