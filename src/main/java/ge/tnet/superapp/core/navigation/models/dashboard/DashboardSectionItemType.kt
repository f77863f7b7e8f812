/*
 * Lists the item kinds a dashboard section can hold: category or deep link.
 */
package ge.tnet.superapp.core.navigation.models.dashboard

enum class DashboardSectionItemType {
    CATEGORY,
    DEEP_LINK,
}
