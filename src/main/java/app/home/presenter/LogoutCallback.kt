package app.home.presenter

import app.net.result.ResultCallback
import com.android.billingclient.api.v_2
import user.UserHolder

/** The server logout's outcome: the stored login is dropped and the screen signs out of Google. */
class LogoutCallback(private val presenter: MinePresenter) : ResultCallback<Any> {
    override fun onSuccess(value: Any?) {
        UserHolder.user = null
        v_2.d?.removeValueForKey("LOGIN_BEAN")
        presenter.getView()?.signOutOfGoogle()
    }

    override fun onError() {
        presenter.getView()?.dismissLoading()
    }

    override fun onComplete() {
        presenter.getView()?.dismissLoading()
    }
}
