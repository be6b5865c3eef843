// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing is not on Maven Central).
// The client answers as a device with no purchases would: see e_2, the one implementation.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

abstract class BillingClient {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    abstract val isReady: Boolean

    abstract fun startConnection(listener: BillingClientStateListener)

    abstract fun endConnection()

    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)

    internal abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: (BillingResult, List<Purchase>) -> Unit)

    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Does nothing in this stub; in Play Billing it enables pending purchases, and build()
         * fails if it wasn't called.
         */
        fun enablePendingPurchases(): Builder {
            return this
        }

        fun build(): BillingClient {
            return e_2(context, listener ?: throw IllegalArgumentException("setListener was not called"))
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder {
            return Builder(context)
        }
    }
}
