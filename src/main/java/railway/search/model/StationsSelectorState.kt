/*
 * Groups the departure and arrival station models of the selector.
 */
package railway.search.model

data class StationsSelectorState(
    val departure: StationModel,
    val arrival: StationModel
)
