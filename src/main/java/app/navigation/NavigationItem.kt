/*
 * Navigation menu entries: Back, a titled Group holding nested entries, or a titled Screen
 * carrying the NavigateAction to dispatch.
 */
package app.navigation

import app.ui.action2.NavigateAction

sealed class NavigationItem(open val title: String) {
    object Back : NavigationItem("Back")

    data class Group(
        override val title: String,
        val screens: List<NavigationItem>
    ) : NavigationItem(title)

    data class Screen(
        override val title: String,
        val action: NavigateAction,
    ) : NavigationItem(title)
}
