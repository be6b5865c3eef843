package app.swap.presenter

import app.net.result.ResultCallback
import presenter.SwapFaceResultPresenter

/** The server deleted the result, so the result screen closes. */
class DeleteProductionCallback(private val presenter: SwapFaceResultPresenter) : ResultCallback<Any> {
    override fun onSuccess(value: Any?) {
        presenter.getView()?.closeWithResult()
    }

    override fun onError() {}

    override fun onComplete() {}
}
