// Stand-in for Kochava's Tracker (not on Maven Central). No Kochava service is reached, so the install
// attribution is never retrieved and its raw JSON stays empty.
package com.kochava.tracker

import org.json.JSONObject

class Tracker private constructor() {

    class InstallAttribution internal constructor() {
        private val raw = JSONObject()

        fun getRaw(): JSONObject = raw
    }

    private val installAttribution = InstallAttribution()

    fun getInstallAttribution(): InstallAttribution = installAttribution

    companion object {
        private val instance = Tracker()

        @JvmStatic
        fun getInstance(): Tracker = instance
    }
}
