package e9

import app.galberio.entity.RepoSwapFaceImageEntity
import app.net.result.ResultCallback

/** A photo swap's result; a failed request takes the progress overlay down. */
class SwapImageCallback(private val presenter: SwapPresenter) : ResultCallback<RepoSwapFaceImageEntity> {
    override fun onSuccess(value: RepoSwapFaceImageEntity?) {
        presenter.getView()?.onSwapResult(value)
    }

    override fun onError() {
        presenter.getView()?.hideSwapProgress()
    }

    override fun onComplete() {}
}
