/*
 * Translates the API's field kind (input, toggle, select, radio group, checkbox, info) into the
 * presentation kind with the same name.
 */
package app.reservation.mappers

import ge.tnet.superapp.features.state.services.api.models.ReservationDetailsValueAPIType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueType

/**
 * With no `else` branch, the `when` must cover every API kind. Adding a kind therefore breaks
 * compilation here rather than being silently ignored.
 */
fun ReservationDetailsValueAPIType.toValueType(): ReservationDetailsValueType {
    return when (this) {
        ReservationDetailsValueAPIType.INPUT -> ReservationDetailsValueType.INPUT
        ReservationDetailsValueAPIType.TOGGLE -> ReservationDetailsValueType.TOGGLE
        ReservationDetailsValueAPIType.SELECT -> ReservationDetailsValueType.SELECT
        ReservationDetailsValueAPIType.RADIO_GROUP -> ReservationDetailsValueType.RADIO_GROUP
        ReservationDetailsValueAPIType.CHECKBOX -> ReservationDetailsValueType.CHECKBOX
        ReservationDetailsValueAPIType.INFO -> ReservationDetailsValueType.INFO
    }
}
