// Stand-in for Play Billing's BillingFlowParams; i_2 is the obfuscated spelling (i_2.a_2 builder:
// a = obfuscatedAccountId, b = obfuscatedProfileId, c = product details params, a() = build), and
// i_2.b_2 is the obfuscated ProductDetailsParams.
package com.android.billingclient.api

open class BillingFlowParams internal constructor(
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?,
    val productDetailsParamsList: List<i_2.b_2>
) {

    class ProductDetailsParams private constructor(productDetails: ProductDetails, offerToken: String?) :
        i_2.b_2(productDetails, offerToken) {

        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder {
                this.productDetails = productDetails
                return this
            }

            fun setOfferToken(offerToken: String): Builder {
                this.offerToken = offerToken
                return this
            }

            /**
             * Only the product details are required here; Play Billing also throws when a
             * subscription product comes without an offer token.
             */
            fun build(): ProductDetailsParams {
                return ProductDetailsParams(
                    productDetails ?: throw IllegalArgumentException("no product details set"),
                    offerToken
                )
            }
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var accountId: String? = null
        private var profileId: String? = null
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()

        fun setObfuscatedAccountId(obfuscatedAccountId: String): Builder {
            accountId = obfuscatedAccountId
            return this
        }

        fun setObfuscatedProfileId(obfuscatedProfileId: String): Builder {
            profileId = obfuscatedProfileId
            return this
        }

        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder {
            this.productDetailsParamsList = productDetailsParamsList
            return this
        }

        /**
         * This stub accepts an empty list; Play Billing's build() throws when no product details
         * params are given.
         */
        fun build(): BillingFlowParams = BillingFlowParams(accountId, profileId, productDetailsParamsList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class i_2 private constructor(accountId: String?, profileId: String?, productDetailsParamsList: List<b_2>) :
    BillingFlowParams(accountId, profileId, productDetailsParamsList) {

    open class b_2(val productDetails: ProductDetails, val offerToken: String?)

    class a_2 {
        @JvmField
        var a: String? = null

        @JvmField
        var b: String? = null

        @JvmField
        var c: ArrayList<b_2>? = null

        fun a(): i_2 = i_2(a, b, c ?: arrayListOf())
    }
}
