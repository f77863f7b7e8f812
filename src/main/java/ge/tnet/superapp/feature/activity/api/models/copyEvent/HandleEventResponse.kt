/*
 * Either a successful result carrying an EventModel or a detail-free error.
 */
package ge.tnet.superapp.feature.activity.api.models.copyEvent

sealed class HandleEventResponse {
    object ErrorModel : HandleEventResponse()
    data class ResponseModel(val eventModel: EventModel) : HandleEventResponse()
}
