package e9

import app.net.result.ResultCallback

/** The template is no longer a favourite. */
class CancelCollectCallback(private val presenter: SwapPresenter) : ResultCallback<Any> {
    override fun onSuccess(value: Any?) {
        presenter.getView()?.showCancelCollect()
    }

    override fun onError() {}

    override fun onComplete() {}
}
