/*
 * Logs billing client connection events for any PayBaseActivity and saves the setup result into
 * its billingResult, so the activity holds the latest connection outcome.
 */
package app.pay.flow

import app.ui.DevLog
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.qb.camera.module.pay.PayBaseActivity

/**
 * Billing监听
 */
class PayBaseBillingListener(private val activity: PayBaseActivity<*>) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        DevLog.info("onBillingSetupFinished $billingResult")
        activity.billingResult = billingResult
    }

    /**
     * A disconnect is only logged; billingResult is left unchanged.
     */
    override fun onBillingServiceDisconnected() {
        DevLog.info("onBillingServiceDisconnected")
    }

}
