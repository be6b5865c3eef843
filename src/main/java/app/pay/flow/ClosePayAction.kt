/*
 * Close handler for the pay screen that logs a PurchaseSubClose event through MediaHelper, then
 * finishes ChoosePayActivity.
 */
package app.pay.flow

import app.media.MediaHelper
import com.qb.camera.module.pay.ChoosePayActivity

/**
 * 1. 点击关闭，消失页面
 */
class ClosePayAction(val activity: ChoosePayActivity) :  () -> Unit{
    override fun invoke() {
        MediaHelper.logEvent("PurchaseSubClose")
        activity.finish()
    }
}
