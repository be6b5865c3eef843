package e9

import app.galberio.entity.RepoSwapFaceVideoEntity
import app.net.result.ResultCallback

/** A video swap's record, whose result is then polled; a failed request takes the overlay down. */
class SwapVideoCallback(private val presenter: SwapPresenter) : ResultCallback<RepoSwapFaceVideoEntity> {
    override fun onSuccess(value: RepoSwapFaceVideoEntity?) {
        presenter.getView()?.onConvertRecord(value)
    }

    override fun onError() {
        presenter.getView()?.hideSwapProgress()
    }

    override fun onComplete() {}
}
