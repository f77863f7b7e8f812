/*
 * Lists the kinds of target that a dashboard section can lead to.
 */
package ge.tnet.superapp.core.navigation.models.dashboard

enum class DashboardSectionDestinationType {
    PAYMENT_CATEGORY,
    ALL_GROUPS_TEMPLATES,
    PRODUCT_LISTING,
    DEEP_LINK,
}
