/*
 * Turns connectivity callbacks into tracker updates: on a capability change or a lost network it
 * ignores the given network and re-reads the active network's state, which updateState forwards
 * only if it differs from the stored one.
 */
package constraints2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger

internal class NetworkStateCallback(val tracker: NetworkStateTracker) :
    ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        Logger.get().debug(NetworkStateHelper.TAG, "Network capabilities changed: $capabilities")
        tracker.updateState(NetworkStateHelper.getActiveNetworkState(tracker.connectivityManager))
    }

    override fun onLost(network: Network) {
        Logger.get().debug(NetworkStateHelper.TAG, "Network connection lost")
        tracker.updateState(NetworkStateHelper.getActiveNetworkState(tracker.connectivityManager))
    }
}
