/*
 * Holds one session's display strings, event and ticket type ids, web view URL and selected flag.
 */
package ge.tnet.superapp.features.cinema.common.model.details

data class SessionsInformationDataStateModel(
    val id: String,
    val price: String,
    val dimension: String,
    val time: String,
    val eventId: Int,
    val ticketTypeId: Int,
    val webViewUrl: String,
    val isSelected: Boolean
)
