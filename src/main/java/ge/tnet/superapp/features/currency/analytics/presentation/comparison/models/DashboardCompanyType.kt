/*
 * Two company categories, separating the national bank from regular banks.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

internal enum class DashboardCompanyType {
    NATIONAL_BANK, REGULAR_BANK
}
