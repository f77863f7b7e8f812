package routes

import app.navigation.encodeUrlArgument

/**
 * Where a payment screen goes when its time runs out: the timeout dialog, handed the route pattern
 * of the screen to return to (as the order review's TimeoutCallback does).
 */
object RouteUtils {
    fun toDestination(route: String): String = "TimeoutDialogScreen?route=" + route.encodeUrlArgument()
}
