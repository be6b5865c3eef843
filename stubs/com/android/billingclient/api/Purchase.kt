// Stand-in for Play Billing's Purchase, built like the real one from the purchase JSON and its signature.
// c() (purchaseToken) and d() (products) are the obfuscated names the pay screens call.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {

    private val json = JSONObject(originalJson)

    val purchaseToken: String
        get() = json.optString("purchaseToken")

    val products: List<String>
        get() {
            val ids = json.optJSONArray("productIds")
            if (ids != null) {
                return List(ids.length()) { ids.getString(it) }
            }
            return if (json.has("productId")) listOf(json.getString("productId")) else emptyList()
        }

    fun c(): String = purchaseToken

    fun d(): List<String> = products

    override fun toString(): String {
        return "Purchase. Json: $originalJson"
    }
}
