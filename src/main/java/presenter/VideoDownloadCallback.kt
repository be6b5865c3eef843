package presenter

import app.net.result.ResultCallback
import okhttp3.ResponseBody

/** The downloaded result video, to save; a failed download gives the download button back. */
class VideoDownloadCallback(private val presenter: SwapFaceResultPresenter) : ResultCallback<ResponseBody> {
    override fun onSuccess(value: ResponseBody?) {
        presenter.getView()?.saveVideoResponse(value)
    }

    override fun onError() {
        presenter.getView()?.resetDownloadUi()
    }

    override fun onComplete() {}
}
