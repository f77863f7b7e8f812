package app.navigation.tabs

import app.bottombar.NavItem

/** The tab route a destination route belongs to: the route itself when it is a tab, else null. */
fun tabRouteOf(route: String?): String? =
    NavItem.entries.firstOrNull { it.route == route }?.route
