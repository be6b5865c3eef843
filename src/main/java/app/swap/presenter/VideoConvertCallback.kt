package app.swap.presenter

import app.galberio.entity.DownloadWaterMarkVideoIdEntity
import app.net.result.ResultCallback
import presenter.SwapFaceResultPresenter

/**
 * The task that watermarks the video, which is then polled. A failed request gives the download
 * button back.
 */
class VideoConvertCallback(private val presenter: SwapFaceResultPresenter) : ResultCallback<DownloadWaterMarkVideoIdEntity> {
    override fun onSuccess(value: DownloadWaterMarkVideoIdEntity?) {
        presenter.getView()?.onTaskCreated(value)
    }

    override fun onError() {
        presenter.getView()?.resetDownloadUi()
    }

    override fun onComplete() {}
}
