/*
 * Loads the saved token when none is cached, then requests user info only when a token exists and
 * the presenter still has a view.
 */
package app.splash

import com.android.billingclient.api.v_2
import com.qb.camera.module.home.ui.SplashActivity
import presenter.SplashPresenter
import presenter.UserInfoCallback
import user.UserHolder

class SplashInitAction(val activity: SplashActivity) : Function0<Unit> {
    override fun invoke() {
        (activity.mPresenter as SplashPresenter).apply {
            if (UserHolder.token.isEmpty()) {
                // A missing saved value leaves the token empty.
                UserHolder.token = v_2.d?.decodeString("SERVER_TOKEN", "") ?: ""
            }
            if (UserHolder.token.isNotEmpty() && this.getView() != null) {
                model.request(UserInfoCallback(this))
            }
        }
    }
}
