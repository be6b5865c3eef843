package config

import com.qonversion.android.sdk.dto.QRemoteConfig

/** The remote-config values of the paywall (texts, colours, switches). */
object ConfigUtils {
    /** The value under key in the fetched remote config, else defaultValue. */
    @JvmStatic
    fun getString(config: QRemoteConfig?, key: String, defaultValue: String): String =
        config?.payload?.get(key)?.toString() ?: defaultValue
}
