// Stand-in for Play Billing's QueryProductDetailsParams and its Product; s_2 is the obfuscated spelling.
package com.android.billingclient.api

open class QueryProductDetailsParams internal constructor(val productList: List<Product>) {

    open class Product internal constructor(val productId: String, val productType: String) {

        class Builder internal constructor() {
            private var productId: String? = null
            private var productType: String? = null

            fun setProductId(productId: String): Builder {
                this.productId = productId
                return this
            }

            fun setProductType(productType: String): Builder {
                this.productType = productType
                return this
            }

            fun build(): Product {
                return Product(
                    productId ?: throw IllegalArgumentException("no product id set"),
                    productType ?: throw IllegalArgumentException("no product type set")
                )
            }
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder {
            this.productList = productList
            return this
        }

        /**
         * This stub accepts an empty product list; Play Billing's build() rejects an empty list.
         */
        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
