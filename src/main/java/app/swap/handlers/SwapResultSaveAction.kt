/*
 * Handles the save button on SwapFaceResultActivity. It reports finish button 1 and puts the
 * download button into a busy state, then takes one of four paths. For a VIP user, mediaUrl is
 * loaded directly as an image or a video. Other users first request the image or video details for
 * mediaId through HttpService. That response goes to ImageConvertCallback or VideoConvertCallback,
 * which are bound to the activity's presenter.
 */
package app.swap.handlers

import android.view.View
import androidx.collection.ArrayMap
import app.net.HttpService
import app.net.callback.ImageDetailObserver
import app.net.callback.VideoDetailObserver
import app.net.schedule
import app.swap.presenter.ImageConvertCallback
import app.swap.presenter.VideoConvertCallback
import com.qb.camera.module.swap.ui.SwapFaceResultActivity

class SwapResultSaveAction(
    private val activity: SwapFaceResultActivity,
    private val type: String?
) :
    () -> Unit {

    override fun invoke() {
        activity.reportFinishButton(1) // 保存按钮

        // The download button stays disabled and progress stays visible from here on. The branches
        // below only start a load or a request.
        activity.binding.ivDownload.setEnabled(false)
        activity.binding.pbDownload.visibility = View.VISIBLE
        if (activity.vip) {
            // Any type other than the exact string "IMAGE", including null, takes the video path
            // here and below.
            if (type == "IMAGE") {
                activity.loadImage(activity.mediaUrl)
            } else {
                activity.loadVideo(activity.mediaUrl)
            }
        } else {
            if (type == "IMAGE") {
                val presenter = activity.mPresenter
                val id = activity.mediaId
                // 视图已解绑时不再请求
                if (presenter.view != null) {
                    val callback = ImageConvertCallback(presenter)
                    HttpService.Holder.api.productDetails(id).schedule()
                        .subscribe(ImageDetailObserver(callback))
                }
            } else {
                val map = ArrayMap<String, Any>()
                // The video request sends the id in a map under videoConvertFaceRecordId, whereas
                // the image request passes the id directly.
                map.put("videoConvertFaceRecordId", activity.mediaId)
                val presenter = activity.mPresenter
                if (presenter.view != null) {
                    val callback = VideoConvertCallback(presenter)
                    HttpService.Holder.api.videoProductDetails(map).schedule()
                        .subscribe(VideoDetailObserver(callback))
                }
            }
        }
    }
}
