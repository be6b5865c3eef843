// Stand-in for Play Billing's Kotlin extensions (billing-ktx): the suspend queries, their results, and
// g_2.a, the obfuscated queryPurchasesAsync that ChoosePayActivity calls; q_2 is PurchasesResult.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

typealias q_2 = PurchasesResult

/**
 * A plain class in this stub, so results compare by identity; billing-ktx declares it as a data
 * class with value equality.
 */
class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?) {
    override fun toString(): String {
        return "ProductDetailsResult(billingResult=$billingResult, productDetailsList=$productDetailsList)"
    }
}

class PurchasesResult(val billingResult: BillingResult, purchasesList: List<Purchase>) {
    @JvmField
    val b: List<Purchase> = purchasesList

    val purchasesList: List<Purchase>
        get() = b

    override fun toString(): String {
        return "PurchasesResult(billingResult=$billingResult, purchasesList=$b)"
    }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    return suspendCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, list ->
            continuation.resume(ProductDetailsResult(billingResult, list))
        }
    }
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    return suspendCoroutine { continuation ->
        queryPurchasesAsync(params) { billingResult, list ->
            continuation.resume(PurchasesResult(billingResult, list))
        }
    }
}

object g_2 {
    suspend fun a(client: BillingClient, params: QueryPurchasesParams): q_2 = client.queryPurchasesAsync(params)
}
