/*
 * Models the outcome of handling a purchase-ticket event: either the ErrorModel singleton or a
 * ResponseModel wrapping the resulting EventModel.
 */
package ge.tnet.superapp.features.payment.presentation.purchaseTicket.models

import ge.tnet.superapp.features.payment.models.purchaseTicket.EventModel

/**
 * Being sealed, a when over this type is exhaustive with just these two cases.
 */
sealed class HandleEventResponse {

    object ErrorModel : HandleEventResponse()

    data class ResponseModel(val eventModel: EventModel) : HandleEventResponse()
}
