package app.currency.navigation

import app.navigation.encodeUrlArgument

/**
 * Builds the route string of the currency compare screen.
 */
public fun CompareRoutes.Companion.buildRoute(): String {
	// showBottomBar is always true; bottomBarType is CompareRoutes.screenName passed through
	// p_2.x.
	return "GarbeFenScreen?showBottomBar=true,bottomBarType=" + CompareRoutes.screenName.encodeUrlArgument()
}
