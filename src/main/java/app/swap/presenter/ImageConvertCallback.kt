package app.swap.presenter

import app.galberio.entity.DownloadWaterMarkImgEntity
import app.net.result.ResultCallback
import presenter.SwapFaceResultPresenter

/**
 * The watermarked picture to save. A failed request gives the download button back.
 */
class ImageConvertCallback(private val presenter: SwapFaceResultPresenter) : ResultCallback<DownloadWaterMarkImgEntity> {
    override fun onSuccess(value: DownloadWaterMarkImgEntity?) {
        presenter.getView()?.onImageResult(value)
    }

    override fun onError() {
        presenter.getView()?.resetDownloadUi()
    }

    override fun onComplete() {}
}
