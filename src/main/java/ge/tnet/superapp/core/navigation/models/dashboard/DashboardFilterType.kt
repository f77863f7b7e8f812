/*
 * Holds the kinds a DashboardFilter can have; only CATEGORY exists.
 */
package ge.tnet.superapp.core.navigation.models.dashboard

enum class DashboardFilterType {
    CATEGORY,
}
