package login

import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.UserEntityObserver
import app.net.result.ResultCallback
import com.gdic.wecam.android.R
import com.qb.camera.App
import com.qb.camera.module.home.model.bean.UserEntity
import util.ToastUtils

/**
 * Signs in on the server with a Google account's token: onUser gets the user, onEnd runs when the
 * request is over; a failure is toasted.
 */
fun signInWithGoogleToken(token: String, onUser: (UserEntity?) -> Unit, onEnd: () -> Unit = {}) {
    HttpService.instance.api().loginByGoogle(mapOf("token" to token)).applySchedulers()
        .subscribe(UserEntityObserver(object : ResultCallback<UserEntity> {
            override fun onSuccess(value: UserEntity?) = onUser(value)

            override fun onError() {
                onEnd()
                ToastUtils.showToast(App.getContext().getString(R.string.google_login_failed))
            }

            override fun onComplete() = onEnd()
        }))
}
