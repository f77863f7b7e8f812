/*
 * Pairs a hub navigation target with the link string that goes with it.
 */
package app.hub

data class HubNavigationLink(
    val target: HubNavigationTarget,
    val link: String
)
