/*
 * Four item kinds, one per section: currencies, national bank, companies and update time.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

internal enum class DashboardItemsType {
    DASHBOARD_CURRENCIES, NATIONAL_BANK, DASHBOARD_COMPANIES, UPDATED_AT
}
