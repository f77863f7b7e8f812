/*
 * Holds four flags describing a network connection's status.
 */
package solmetor

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)
