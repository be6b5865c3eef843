package k8

import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.UserEntityObserver
import app.net.result.ResultCallback
import base.BasePresenter
import com.gdic.wecam.android.R
import com.qb.camera.App
import com.qb.camera.module.home.model.bean.UserEntity
import m8.ResultView
import util.ToastUtils

/** The result screen's presenter: signs in with the Google token the login dialog brought back. */
class SavePicturePresenter : BasePresenter<ResultView>() {
    fun handlePickedPath(token: String) {
        getView()?.showLoading()
        HttpService.instance.api().loginByGoogle(mapOf("token" to token)).applySchedulers()
            .subscribe(UserEntityObserver(object : ResultCallback<UserEntity> {
                override fun onSuccess(value: UserEntity?) {
                    getView()?.onLoginSuccess(value)
                }

                override fun onError() {
                    getView()?.hideLoading()
                    ToastUtils.showToast(App.getContext().getString(R.string.google_login_failed))
                }

                override fun onComplete() {
                    getView()?.hideLoading()
                }
            }))
    }
}
