package presenter

import base.BasePresenter
import contract.MineView
import login.signInWithGoogleToken

class MinePresenter : BasePresenter<MineView>() {
    /** Signs in on the server with a Google account's token; the view gets the user. */
    fun loginByGoogleToken(token: String) {
        getView()?.showLoading()
        signInWithGoogleToken(token, { getView()?.onLoginSuccess(it) }) { getView()?.dismissLoading() }
    }
}
