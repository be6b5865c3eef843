// Stand-in for Play Billing's ProductDetails with the offer and pricing classes PayBaseActivity reads.
// The real class is made only by the library; here tests build it to offer through BillingTestHook.
// SubscriptionOfferDetails.a is the obfuscated basePlanId, and PricingPhase is an l_2.b_2 (see l_2).
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {

    class OneTimePurchaseOfferDetails(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )

    class SubscriptionOfferDetails(basePlanId: String, val offerToken: String, val pricingPhases: PricingPhases) {
        @JvmField
        val a: String = basePlanId
    }

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String, priceAmountMicros: Long, priceCurrencyCode: String) :
        l_2.b_2(priceAmountMicros, priceCurrencyCode) {
        val priceAmountMicros: Long
            get() = b

        val priceCurrencyCode: String
            get() = c
    }

    override fun toString(): String {
        return "ProductDetails(productId=$productId, productType=$productType)"
    }
}
