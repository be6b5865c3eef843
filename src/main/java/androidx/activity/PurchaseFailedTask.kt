/*
 * Run later as a Runnable: id 4 hides the loading dialog and toasts the failure text, and any
 * other id does nothing.
 */
package androidx.activity

import com.gdic.wecam.android.R
import com.qb.camera.module.pay.PayBaseActivity
import util.ToastUtils

/** Delayed tasks the screens post: 4 = a PayBaseActivity purchase failed. */
class PurchaseFailedTask(private val host: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // Throws ClassCastException unless host is a PayBaseActivity.
            4 -> (host as PayBaseActivity<*>).let {
                it.hideLoadingDialog()
                ToastUtils.showToast(it.getString(R.string.choose_pay_purchase_failure))
            }
        }
    }
}
