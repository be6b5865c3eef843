/*
 * Handles video player events for SwapFaceActivity as its ITXVodPlayListener. The codes grouped
 * under load failure, and code 2103, are only logged. Code 2006 calls activity.playMedia(). Code
 * 2013 resumes or pauses the video according to the activity's paused flag.
 */
package app.swap.handlers

import android.os.Bundle
import app.ui.DevLog
import com.qb.camera.module.swap.ui.SwapFaceActivity
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class SwapFaceActivityPlayListener(private val activity: SwapFaceActivity) : ITXVodPlayListener {
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle) {
        when (event) {
            -6003, -2301 -> {//资源文件加载失败
                DevLog.error("视频加载失败")
            }

            2006 -> {//播放完毕
                activity.playMedia()
            }

            2013 -> {//加载视频取第一帧显示
                // Checking paused here stops a video that finishes loading while the flag is set
                // from playing on its own.
                if (!activity.paused) {
                    activity.binding.modelVideoView.resume()
                } else {
                    activity.pauseVideo()
                }

                val duration = activity.binding.modelVideoView.getDuration()  // 获取总时长
                DevLog.info("视频时长：$duration")
            }

            2103 -> {//网络链接较慢
                DevLog.error("视频加载失败")
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
        //网络状态改变
    }
}
