package presenter

import app.net.result.ResultCallback

/** The feedback request's outcome, handed to the feedback screen. */
class FeedbackCallback(private val presenter: FeedbackPresenter) : ResultCallback<Any> {
    override fun onSuccess(value: Any?) {
        presenter.getView()?.onFeedbackSuccess()
    }

    override fun onError() {
        presenter.getView()?.onFeedbackFailed()
    }

    override fun onComplete() {
        presenter.getView()?.hideLoading()
    }
}
