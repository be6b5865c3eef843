// Stand-in for Play Billing's BillingResult; a (responseCode) and b (debugMessage) are the obfuscated
// field names the Java listeners and ChoosePayActivity read, and j_2 is its obfuscated name.
package com.android.billingclient.api

typealias j_2 = BillingResult

class BillingResult(responseCode: Int, debugMessage: String) {
    @JvmField
    val a: Int = responseCode

    @JvmField
    val b: String = debugMessage

    val responseCode: Int
        get() = a

    override fun toString(): String {
        return "BillingResult(responseCode=$a, debugMessage=$b)"
    }
}
