/*
 * Handles the Qonversion remote-config result: on success it logs the payload and stores the
 * config in UserHolder; on error it only logs, leaving any earlier config in place.
 */
package app.ui

import app.data.UserHolder
import com.qonversion.android.sdk.dto.QRemoteConfig
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback

class RemoteConfigCallback : QonversionRemoteConfigCallback {

    override fun onSuccess(remoteConfig: QRemoteConfig) {
        AppLog.info("Qonversion#remoteConfig ${remoteConfig.payload}")
        UserHolder.remoteConfig = remoteConfig
    }

    override fun onError(error: QonversionError) {
        AppLog.info("Qonversion#remoteConfig onError $error")
    }
}
