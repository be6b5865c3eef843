package app.account.presenter

import app.net.result.ResultCallback

/** The account deletion's outcome: once the server has deleted it, the screen logs out locally. */
class AccountDeleteCallback(private val presenter: AccountPresenter) : ResultCallback<Any> {
    override fun onSuccess(value: Any?) {
        presenter.getView()?.logout()
    }

    override fun onError() {
        presenter.getView()?.hideLoading()
    }

    override fun onComplete() {
        presenter.getView()?.hideLoading()
    }
}
