/*
 * Result of handling an event: either the parsed EventModel or a single error object.
 */
package ge.tnet.superapp.features.railway.common.model.seatSelection

sealed class HandleEventResponse {

    data class ResponseModel(
        val eventModel: EventModel,
    ) : HandleEventResponse()

    object ErrorModel : HandleEventResponse()
}
