/*
 * Three-way tag; CurrencyChangeStateModel carries one alongside its title.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

internal enum class AffectType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
