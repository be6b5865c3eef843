/*
 * Handles video player events for TemplateFragment's template list. Load-failure codes and 2103
 * are only logged. Code 2006 advances to the next position. Code 2013 resumes the fragment's video
 * view, or calls pauseVideo() when paused is set. If videoView is null, resume is skipped and the
 * logged duration falls back to 0.
 */
package app.swap.handlers

import android.os.Bundle
import app.ui.DevLog
import com.qb.camera.module.swap.ui.TemplateFragment
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class TemplateFragmentPlayListener(private val fragment: TemplateFragment) : ITXVodPlayListener {
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle) {
        when (event) {
            -6003, -2301 -> {//视频资源加载失败
                DevLog.error("视频加载失败")
            }

            2006 -> {//视频播放完成
                // The pre-increment stores the new index before the call, so when currentPosition
                // is 2 it becomes 3 and playVideoAt(3) runs.
                fragment.playVideoAt(++fragment.currentPosition)
            }

            2013 -> {//视频为第一帧资源时显示
                if (!fragment.paused) {
                    fragment.videoView?.resume()
                } else {
                    fragment.pauseVideo()
                }

                val totalDuration = fragment.videoView?.getDuration() ?: 0F  // 获取总时长
                DevLog.info("视频时长：$totalDuration")
            }

            2103 -> {//网络连接失败
                DevLog.error("视频加载失败")
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
        //网络状态
    }
}
