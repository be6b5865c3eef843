package contract

import app.galberio.entity.DownloadWaterMarkImgEntity
import app.galberio.entity.DownloadWaterMarkVideoEntity
import app.galberio.entity.DownloadWaterMarkVideoIdEntity
import base.BaseView
import okhttp3.ResponseBody

/** The swap result screen: downloads (watermarked for non-Pro users) and deleting the result. */
interface SwapFaceView : BaseView {
    fun onTaskCreated(entity: DownloadWaterMarkVideoIdEntity?)

    fun onImageResult(entity: DownloadWaterMarkImgEntity?)

    fun onVideoTaskResult(entity: DownloadWaterMarkVideoEntity?)

    fun saveVideoResponse(response: ResponseBody?)

    fun resetDownloadUi()

    fun closeWithResult()
}
