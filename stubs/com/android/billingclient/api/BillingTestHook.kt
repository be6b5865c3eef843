// Test-facing part of the Play Billing stand-in: what the store offers and what the user owns.
// Empty by default, so the stand-in answers unpaid; only a test's own call changes that.
package com.android.billingclient.api

object BillingTestHook {

    internal val products = mutableListOf<ProductDetails>()

    internal val purchases = mutableMapOf<String, MutableList<Purchase>>()

    internal var nextPurchase: Purchase? = null

    /** The store offers this product: product queries for its id and type return it. */
    @JvmStatic
    fun offer(details: ProductDetails) {
        products.add(details)
    }

    /** The user owns this purchase of the given BillingClient.ProductType. */
    @JvmStatic
    fun own(productType: String, purchase: Purchase) {
        purchases.getOrPut(productType) { mutableListOf() }.add(purchase)
    }

    /** The next launched billing flow ends OK with this purchase instead of being cancelled. */
    @JvmStatic
    fun buyNext(purchase: Purchase) {
        nextPurchase = purchase
    }

    @JvmStatic
    fun reset() {
        products.clear()
        purchases.clear()
        nextPurchase = null
    }
}
