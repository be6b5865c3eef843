// Stand-in for the obfuscated Play Billing price holder l_2.b_2 that ChoosePayActivity keeps
// (b = priceAmountMicros, c = priceCurrencyCode); ProductDetails.PricingPhase is one.
package com.android.billingclient.api

class l_2 private constructor() {

    open class b_2(@JvmField val b: Long, @JvmField val c: String)
}
