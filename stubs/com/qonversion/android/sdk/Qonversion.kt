// Stand-in for the Qonversion SDK (not on Maven Central). No Qonversion service is reached: it records what
// it is given (the config, purchase syncs, remote-config requests) and answers a remote-config request
// from the config it ships beside it (remote_config.json, the keys the paywall reads).
package com.qonversion.android.sdk

import android.content.Context
import com.google.gson.Gson
import com.qonversion.android.sdk.dto.QRemoteConfig
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback

enum class QLaunchMode {
    Analytics,
    SubscriptionManagement
}

class QonversionConfig private constructor(val context: Context, val projectKey: String, val launchMode: QLaunchMode) {

    class Builder(private val context: Context, private val projectKey: String, private val launchMode: QLaunchMode) {
        fun build(): QonversionConfig = QonversionConfig(context.applicationContext ?: context, projectKey, launchMode)
    }
}

class Qonversion private constructor(val config: QonversionConfig) {

    /** How many times syncPurchases was called. */
    var syncedPurchases = 0
        private set

    /** The remote-config requests made. */
    val remoteConfigCallbacks: MutableList<QonversionRemoteConfigCallback> = mutableListOf()

    fun syncPurchases() {
        syncedPurchases++
    }

    @Suppress("UNCHECKED_CAST")
    fun remoteConfig(callback: QonversionRemoteConfigCallback) {
        remoteConfigCallbacks.add(callback)
        val json = Qonversion::class.java.getResource("remote_config.json")!!.readText()
        callback.onSuccess(QRemoteConfig(Gson().fromJson(json, Map::class.java) as Map<String, Any>))
    }

    companion object {
        private var instance: Qonversion? = null

        @JvmStatic
        fun initialize(config: QonversionConfig): Qonversion {
            return Qonversion(config).also { instance = it }
        }

        /** Throws until initialize is called, as the SDK does. */
        @JvmStatic
        val sharedInstance: Qonversion
            get() = instance ?: throw IllegalStateException("Qonversion.initialize was not called")
    }
}
