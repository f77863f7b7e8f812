/*
 * Groups the passenger rows with the info descriptions from the persons filter.
 */
package app.passengers.state

data class PassengersQuantityState(
    val passengers: List<PassengerOption>,
    val info: List<String>,
)
