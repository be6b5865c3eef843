/*
 * Run later as a Runnable: id 2 hides the loading dialog and toasts the failure text, and any
 * other id does nothing.
 */
package androidx.appcompat.widget

import com.gdic.wecam.android.R
import com.qb.camera.module.pay.ChoosePayActivity
import util.ToastUtils

/** The paywall's task after a failed purchase (2 = tell the user). */
class ChoosePayPurchaseFailedTask(private val host: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // Throws ClassCastException unless host is a ChoosePayActivity.
            2 -> (host as ChoosePayActivity).let {
                it.hideLoadingDialog()
                ToastUtils.showToast(it.getString(R.string.choose_pay_purchase_failure))
            }
        }
    }
}
