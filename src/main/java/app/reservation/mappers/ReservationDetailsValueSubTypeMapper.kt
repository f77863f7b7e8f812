/*
 * Maps the API's picker subtype onto the presentation subtype with the same name, one branch per
 * constant.
 */
package app.reservation.mappers

import ge.tnet.superapp.features.state.services.api.models.ReservationDetailsValueAPISubType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueSubType

/**
 * The `when` has no `else` branch, so any subtype added to the API type must be mapped here before
 * the code compiles.
 */
fun ReservationDetailsValueAPISubType.toSubType(): ReservationDetailsValueSubType {
    return when (this) {
        ReservationDetailsValueAPISubType.USER_TEMPLATE_CARS -> ReservationDetailsValueSubType.USER_TEMPLATE_CARS
        ReservationDetailsValueAPISubType.MANUFACTURER_PICKER -> ReservationDetailsValueSubType.MANUFACTURER_PICKER
        ReservationDetailsValueAPISubType.MODELS_PICKER -> ReservationDetailsValueSubType.MODELS_PICKER
    }
}
