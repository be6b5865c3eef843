package app.swap.presenter

import app.galberio.entity.DownloadWaterMarkVideoEntity
import app.net.result.ResultCallback
import presenter.SwapFaceResultPresenter

/**
 * One poll of the watermark task; the screen polls again while the url is empty. A failed request
 * gives the download button back.
 */
class VideoTaskCallback(private val presenter: SwapFaceResultPresenter) : ResultCallback<DownloadWaterMarkVideoEntity> {
    override fun onSuccess(value: DownloadWaterMarkVideoEntity?) {
        presenter.getView()?.onVideoTaskResult(value)
    }

    override fun onError() {
        presenter.getView()?.resetDownloadUi()
    }

    override fun onComplete() {}
}
