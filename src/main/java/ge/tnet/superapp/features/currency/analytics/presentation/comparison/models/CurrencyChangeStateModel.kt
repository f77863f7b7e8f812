/*
 * Pairs a display title with the AffectType that tags that change.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

internal data class CurrencyChangeStateModel(
    val title: String,
    val affect: AffectType
)
