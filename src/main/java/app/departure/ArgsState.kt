/*
 * Immutable holder of optional search arguments. Every field defaults to null, so a caller sets
 * only the values it has and changes others through copy.
 */
package app.departure

data class ArgsState(
    val subscriptionId: String? = null,
    val numberOfAdults: Int? = null,
    val numberOfTeenagers: Int? = null,
    val numberOfPassengers: Int? = null,
    val departureDate: String? = null,
    val returnDate: String? = null,
    val arrivalObjectPresent: Int? = null,
    val departureNumber: Int? = null,
    val arrivalNumber: Int? = null,
    val isForStationsTable: Int? = null,
    val disability: Int? = null
)
