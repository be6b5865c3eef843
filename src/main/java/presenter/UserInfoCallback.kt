package presenter

import app.net.result.ResultCallback
import com.qb.camera.module.home.model.bean.UserEntity

/** Hands the user info request's outcome to the splash screen. */
class UserInfoCallback(private val presenter: SplashPresenter) : ResultCallback<UserEntity> {
    override fun onSuccess(value: UserEntity?) {
        presenter.getView()?.showUserInfo(value)
    }

    override fun onError() {
        presenter.getView()?.showNetworkError()
    }

    override fun onComplete() {}
}
