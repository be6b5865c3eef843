// Stand-in for QueryProductDetailsParams under the obfuscated names ChoosePayActivity uses:
// s_2(a_2) with a_2.b(list) = setProductList, and s_2.b_2 (Product) with builder fields a = productId,
// b = productType and a() = build.
package com.android.billingclient.api

class s_2(builder: a_2) : QueryProductDetailsParams(builder.productList) {

    class a_2 {
        internal var productList: List<Product> = emptyList()

        fun b(productList: List<Product>): a_2 {
            this.productList = productList
            return this
        }
    }

    class b_2 private constructor(productId: String, productType: String) : Product(productId, productType) {

        class a_2 {
            @JvmField
            var a: String? = null

            @JvmField
            var b: String? = null

            fun a(): b_2 {
                return b_2(
                    a ?: throw IllegalArgumentException("no product id set"),
                    b ?: throw IllegalArgumentException("no product type set")
                )
            }
        }
    }
}
