/*
 * Opens the pay screen with origin 1 from the fragment's activity, doing nothing if it is null.
 */
package app.splash

import com.qb.camera.module.home.ui.HomeFragment
import com.qb.camera.module.pay.ChoosePayActivity

class PayAction(val fragment: HomeFragment) : Function0<Unit>{
    override fun invoke() {
        fragment.mActivity?.apply {
            ChoosePayActivity.launcher.start(this, from = 1)
        }
    }
}
