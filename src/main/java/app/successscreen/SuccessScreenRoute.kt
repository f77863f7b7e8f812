/*
 * Builds the success screen route by URL-encoding each string argument and appending name=value
 * pairs after "SuccessScreen?". The defaults come from SuccessScreenArgs.Defaults, so destination
 * is the only argument a caller must pass. The pair names written here must match the names under
 * which the screen's arguments are registered.
 */
package app.successscreen

import app.navigation.encodeUrlArgument

private const val PATH = "SuccessScreen"

fun SuccessScreenArgs.Defaults.buildRoute(
    username: String = "",
    flowType: Int = defaultFlowType,
    destination: String,
    popUpToRoute: String = defaultPopUpToRoute,
    secondaryDestination: String = defaultSecondaryDestination,
    analyticsScreenName: String = defaultAnalyticsScreenName
): String {
    // Every string is encoded, defaults included. flowType is an Int and is appended as its
    // decimal text without encoding.
    val encodedUsername = username.encodeUrlArgument()
    val encodedDestination = destination.encodeUrlArgument()
    val encodedPopUpToRoute = popUpToRoute.encodeUrlArgument()
    val encodedSecondaryDestination = secondaryDestination.encodeUrlArgument()
    val encodedAnalyticsScreenName = analyticsScreenName.encodeUrlArgument()
    return buildString {
        append(PATH).append("?")
        // Pairs are joined with commas rather than ampersands, giving
        // SuccessScreen?username=…,flowType=…,destination=… and so on; the final
        // analyticsScreenName pair has no trailing comma.
        append("username").append("=").append(encodedUsername).append(",")
        append("flowType").append("=").append(flowType).append(",")
        append("destination").append("=").append(encodedDestination).append(",")
        append("popUpToRoute").append("=").append(encodedPopUpToRoute).append(",")
        append("secondaryDestination").append("=").append(encodedSecondaryDestination).append(",")
        append("analyticsScreenName").append("=").append(encodedAnalyticsScreenName)
    }
}
