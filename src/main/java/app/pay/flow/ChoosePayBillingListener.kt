/*
 * Logs billing client connection events for ChoosePayActivity and stores the setup result on the
 * activity for its other code to read.
 */
package app.pay.flow

import app.ui.DevLog
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.qb.camera.module.pay.ChoosePayActivity

/**
 * Billing监听
 */
class ChoosePayBillingListener(private val activity: ChoosePayActivity) : BillingClientStateListener{
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        DevLog.info("onBillingSetupFinished $billingResult")
        activity.billingResult = billingResult
    }

    /**
     * A disconnect is only logged; billingResult keeps its old value.
     */
    override fun onBillingServiceDisconnected() {
        DevLog.info("onBillingServiceDisconnected")
    }

}
