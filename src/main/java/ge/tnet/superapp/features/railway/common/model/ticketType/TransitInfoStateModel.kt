/*
 * Holds four plain strings describing a transit point's time and place.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType

data class TransitInfoStateModel(
    val time: String,
    val datetime: String,
    val destination: String,
    val station: String,
)
