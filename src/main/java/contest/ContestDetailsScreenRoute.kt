package contest

import app.navigation.encodeUrlArgument

/** The route of a contest's details page (no graph of this version registers it). */
object ContestDetailsScreenRoute {
    fun buildRoute(url: String): String = "ContestDetailsScreen?url=${url.encodeUrlArgument()}"
}
