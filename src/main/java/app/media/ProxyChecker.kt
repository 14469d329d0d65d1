package app.media

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether traffic leaves the device through a proxy or a VPN, which blocks generation.
 * [context] also serves the generation code's own connectivity look-ups.
 */
class ProxyChecker(val context: Context) {
    /**
     * True when the system's default proxy names a host, or the active network runs over a VPN.
     * A network without capabilities counts as no VPN.
     */
    fun isProxyOrVpnActive(): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val proxyHost = connectivity.defaultProxy?.host
        if (!proxyHost.isNullOrEmpty()) {
            return true
        }
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
