package k8

import base.BasePresenter
import login.signInWithGoogleToken
import m8.ResultView

/** The result screen's presenter: signs in with the Google token the login dialog brought back. */
class SavePicturePresenter : BasePresenter<ResultView>() {
    fun loginByGoogleToken(token: String) {
        getView()?.showLoading()
        signInWithGoogleToken(token, { getView()?.onLoginSuccess(it) }) { getView()?.hideLoading() }
    }
}
