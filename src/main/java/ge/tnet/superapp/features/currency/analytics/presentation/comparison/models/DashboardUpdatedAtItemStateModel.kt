/*
 * Holds the id and title text of the dashboard's updated-at item.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

internal data class DashboardUpdatedAtItemStateModel(val id: String, val title: String)
