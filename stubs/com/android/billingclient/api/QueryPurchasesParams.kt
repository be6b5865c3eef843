// Stand-in for Play Billing's QueryPurchasesParams; t_2 is the obfuscated spelling
// (t_2.a_2 builder: field a = productType, a() = build).
package com.android.billingclient.api

/**
 * Unlike Play Billing's final QueryPurchasesParams, this one is open and exposes productType
 * publicly, which e_2 reads when answering purchase queries.
 */
open class QueryPurchasesParams internal constructor(val productType: String) {

    class Builder internal constructor() {
        private var productType: String? = null

        fun setProductType(productType: String): Builder {
            this.productType = productType
            return this
        }

        fun build(): QueryPurchasesParams {
            return QueryPurchasesParams(productType ?: throw IllegalArgumentException("no product type set"))
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class t_2 private constructor(productType: String) : QueryPurchasesParams(productType) {

    class a_2 {
        @JvmField
        var a: String? = null

        fun a(): t_2 = t_2(a ?: throw IllegalArgumentException("no product type set"))
    }
}
