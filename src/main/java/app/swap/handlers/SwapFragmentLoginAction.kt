/*
 * Opens the payment chooser from SwapFragment and asks for login first when no user is known. A
 * missing UserHolder.user is first reloaded from the stored "LOGIN_BEAN" data. If it is still
 * null, the pending login action is set before requireLogin(1) is called.
 */
package app.swap.handlers

import app.user.UserHolder
import com.android.billingclient.api.v_2
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.module.pay.ChoosePayActivity
import com.qb.camera.module.swap.ui.SwapFragment

class SwapFragmentLoginAction(private val fragment: SwapFragment) : () -> Unit {

    override fun invoke() {
        if (UserHolder.user == null) {
            UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        if (UserHolder.user == null) {
            val activity = fragment.mActivity as MainActivity
            activity.pendingLoginAction = SwapFragmentPayCallback(fragment)
            activity.requireLogin(1)
        } else {
            fragment.mActivity?.let { ChoosePayActivity.launcher.start(it, 1) }
        }
    }

    /**
     * When run, it opens the same chooser with argument 1, provided the fragment still has an
     * activity.
     */
    class SwapFragmentPayCallback(private val fragment: SwapFragment) : () -> Unit {

        override fun invoke() {
            fragment.mActivity?.let { ChoosePayActivity.launcher.start(it, 1) }
        }
    }
}
