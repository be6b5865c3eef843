/*
 * Reads the device's Google advertising id inside a suspend function and returns it, or null when
 * the id info has none.
 */
package app.ui

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.qb.camera.App
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class GoogleAdvertisingIdFetcher {
    /**
     *@description：getAdvertisingIdInfo可获取Google广告ID
     */
    suspend fun fetch(): String? {
        // The lookup runs directly in the calling coroutine and blocks its thread; any exception
        // it throws propagates out of fetch.
        return suspendCoroutine { continuation ->
            continuation.resume(AdvertisingIdClient.getAdvertisingIdInfo(App.appContext).id)
        }
    }
}
