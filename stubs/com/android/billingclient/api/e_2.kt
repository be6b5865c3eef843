// Stand-in for Play Billing's client implementation, under the obfuscated name e_2 that ChoosePayActivity uses
// (j = startConnection, c = isReady, f = queryProductDetailsAsync, d = launchBillingFlow, k = endConnection).
// It answers unpaid: setup OK, only the products and purchases a test put in BillingTestHook, and a
// launched flow that the user cancels. Answers come on the main looper, as the real client's do.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class e_2(private val context: Context, private val listener: PurchasesUpdatedListener) : BillingClient() {

    private val main = Handler(Looper.getMainLooper())

    private var connected = false

    override val isReady: Boolean
        get() = connected

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, "")) }
    }

    override fun endConnection() {
        connected = false
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = BillingTestHook.products.filter { details ->
            params.productList.any { it.productId == details.productId && it.productType == details.productType }
        }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), found) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: (BillingResult, List<Purchase>) -> Unit) {
        val owned = BillingTestHook.purchases[params.productType].orEmpty().toList()
        main.post { listener(BillingResult(BillingResponseCode.OK, ""), owned) }
    }

    /**
     * The flow opens (OK), then ends as the user leaves it: USER_CANCELED with no purchases, unless a
     * test gave BillingTestHook.buyNext a purchase for this flow.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val bought = BillingTestHook.nextPurchase
        BillingTestHook.nextPurchase = null
        main.post {
            if (bought != null) {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), listOf(bought))
            } else {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null)
            }
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    fun j(listener: BillingClientStateListener) = startConnection(listener)

    fun c(): Boolean = isReady

    fun f(params: s_2, listener: ProductDetailsResponseListener) = queryProductDetailsAsync(params, listener)

    fun d(activity: Activity, params: i_2): j_2 = launchBillingFlow(activity, params)

    fun k() = endConnection()
}
