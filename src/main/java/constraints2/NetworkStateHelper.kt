/*
 * Builds a NetworkState snapshot of the active network from the ConnectivityManager: whether it is
 * connected, validated, metered and not roaming.
 */
package constraints2

import android.net.ConnectivityManager
import networkcompat.ActiveNetworkCompat
import networkcompat.NetworkCapabilitiesCompat
import androidx.work.Logger
import solmetor.NetworkState

internal object NetworkStateHelper {
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    fun getActiveNetworkState(connectivityManager: ConnectivityManager): NetworkState {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Missing network info counts as not connected; likewise, the fourth value below is false
        // when there is no network info.
        val connected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        val validated: Boolean = try {
            val network = NetworkCapabilitiesCompat.getNetworkCapabilities(
                connectivityManager,
                ActiveNetworkCompat.getActiveNetwork(connectivityManager)
            )
            // 16 is the "validated" network capability
            network != null && NetworkCapabilitiesCompat.hasCapability(network, 16)
        } catch (e: SecurityException) {
            // A SecurityException while reading capabilities is logged and treated as not
            // validated instead of being thrown.
            Logger.get().error(TAG, "Unable to validate active network", e)
            false
        }

        return NetworkState(
            connected,
            validated,
            connectivityManager.isActiveNetworkMetered,
            activeNetworkInfo != null && !activeNetworkInfo.isRoaming
        )
    }
}
