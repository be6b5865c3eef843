/*
 * Deferred action that shows the splash screen's network error dialog.
 */
package app.splash

import com.qb.camera.module.home.ui.SplashActivity

class NetworkErrorAction(val activity: SplashActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showNetworkErrorDialog()
    }
}
