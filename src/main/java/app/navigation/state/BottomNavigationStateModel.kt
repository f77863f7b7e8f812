/*
 * Immutable bottom navigation state holding Int values keyed by strings, empty by default.
 */
package app.navigation.state

data class BottomNavigationStateModel(
    val notificationData: Map<String, Int> = emptyMap(),
)
