/*
 * Reports whether the device has a usable network connection, using the system connectivity
 * service.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.qb.camera.App

object NetworkChecker {

    /**
     * Read once, when the object is first used, so App's context must already be available.
     */
    private val connectivityManager: ConnectivityManager =
        (App.getContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager)

    fun isConnected(): Boolean {
        // Returns false when there is no active network or no capabilities; otherwise only Wi-Fi,
        // cellular, Ethernet or VPN transports count as connected.
        val currentNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(currentNetwork) ?: return false
        return (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
    }
}
