/*
 * Time windows handed to filterLastNDays; the clear-filter handler passes INFINITE.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.history.model

enum class LastNDays {
    SEVEN_DAYS,
    THIRTY_DAYS,
    THREE_MONTHS,
    INFINITE
}
