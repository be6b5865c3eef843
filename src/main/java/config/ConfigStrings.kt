package config

import android.content.Context
import user.UserHolder

/** ConfigUtils read as ConfigStrings[context, key, default], from the remote config UserHolder holds. */
object ConfigStrings {
    operator fun get(context: Context?, key: String, defaultValue: String): String =
        ConfigUtils.getString(UserHolder.remoteConfig, key, defaultValue)
}
