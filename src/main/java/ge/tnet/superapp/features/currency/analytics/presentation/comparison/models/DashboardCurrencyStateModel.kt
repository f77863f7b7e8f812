/*
 * Display state for one currency option, with its id, key, title and selected flag.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

internal data class DashboardCurrencyStateModel(val id: String, val key: String, val isSelected: Boolean, val title: String)
