/*
 * Passenger filter state: info lines, a disability flag with its texts, seat options, and nullable
 * selected and maximum passenger counts.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class PersonsFilterStateModel(
    val info: List<PersonsFilterInfoStateModel>,
    val disability: Boolean,
    val disabilityTitle: String,
    val disabilityDescription: String,
    val selectedAmount: Int?,
    val maxPassengerAmount: Int?,
    val options: List<SeatOptionStateModel>,
)
