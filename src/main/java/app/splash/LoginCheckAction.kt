/*
 * Opens the pay screen when a user is known, first loading a saved user if none is cached;
 * otherwise requests login and leaves PayAction pending on the activity.
 */
package app.splash

import com.android.billingclient.api.v_2
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.HomeFragment
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.module.pay.ChoosePayActivity
import user.UserHolder

class LoginCheckAction(val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        if (UserHolder.user == null) {
            UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        if (UserHolder.user == null) {
            (fragment.mActivity as MainActivity).apply {
                // PayAction performs the same pay-screen launch as the else branch.
                pendingLoginAction = PayAction(fragment)
                this.requireLogin(type = 1)
            }
        } else {
            fragment.mActivity?.apply {
                ChoosePayActivity.launcher.start(this, from = 1)
            }
        }
    }
}
