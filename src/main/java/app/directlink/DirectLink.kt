/*
 * Link entry data: optional icon, title, and a destination defaulting to railway notification
 * subscription.
 */
package app.directlink

data class DirectLink(
    val icon: DirectLinkSectionIconModel?,
    val title: String,
    val destination: DirectLinkDestination = DirectLinkDestination.RAILWAY_NOTIFICATION_SUBSCRIPTION,
)
