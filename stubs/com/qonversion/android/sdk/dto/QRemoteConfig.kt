// Stand-in for the Qonversion SDK's remote config and error types.
package com.qonversion.android.sdk.dto

class QRemoteConfig(val payload: Map<String, Any>) {
    override fun toString(): String = "QRemoteConfig(payload=$payload)"
}

class QonversionError(val description: String) {
    override fun toString(): String = "QonversionError(description=$description)"
}
