package presenter

import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.UserEntityObserver
import app.net.result.ResultCallback
import base.BasePresenter
import com.gdic.wecam.android.R
import com.qb.camera.App
import com.qb.camera.module.home.model.bean.UserEntity
import contract.MineView
import util.ToastUtils

class MinePresenter : BasePresenter<MineView>() {
    /** Signs in on the server with a Google account's token; the view gets the user. */
    fun loginByGoogleToken(token: String) {
        getView()?.showLoading()
        HttpService.instance.api().loginByGoogle(mapOf("token" to token)).applySchedulers()
            .subscribe(UserEntityObserver(object : ResultCallback<UserEntity> {
                override fun onSuccess(value: UserEntity?) {
                    getView()?.onLoginSuccess(value)
                }

                override fun onError() {
                    getView()?.dismissLoading()
                    ToastUtils.showToast(App.getContext().getString(R.string.google_login_failed))
                }

                override fun onComplete() {
                    getView()?.dismissLoading()
                }
            }))
    }
}
