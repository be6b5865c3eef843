package androidx.appcompat.app

import com.qb.camera.module.pay.ChoosePayActivity

/**
 * The paywall's task after a request is done (4): it keeps
 * the loading dialog closed, in case the dialog was shown again while it was being hidden.
 */
class HideLoadingTask(private val host: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            4 -> (host as ChoosePayActivity).hideLoadingDialog()
        }
    }
}
