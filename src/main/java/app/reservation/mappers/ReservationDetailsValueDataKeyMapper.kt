/*
 * Converts an API data-key value into the presentation data-key value with the same name, one
 * branch per key. The `when` is returned as an expression and has no `else` branch, so every API
 * key must be listed. Adding a key to the API type stops compilation here until a matching branch
 * is written.
 */
package app.reservation.mappers

import ge.tnet.superapp.features.state.services.api.models.ReservationDetailsValueDataKeyAPIType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType

/**
 * Each key maps to the same-named key, with no renaming or merging, so the two key sets stay
 * one-to-one. For example, API `PHONE_NUMBER` yields presentation `PHONE_NUMBER`, and API
 * `INFO_BLOCK` yields `INFO_BLOCK`.
 */
fun ReservationDetailsValueDataKeyAPIType.toDataKeyType(): ReservationDetailsValueDataKeyType {
    return when (this) {
        ReservationDetailsValueDataKeyAPIType.FIRST_NAME -> ReservationDetailsValueDataKeyType.FIRST_NAME
        ReservationDetailsValueDataKeyAPIType.LAST_NAME -> ReservationDetailsValueDataKeyType.LAST_NAME
        ReservationDetailsValueDataKeyAPIType.PERSONAL_NUMBER -> ReservationDetailsValueDataKeyType.PERSONAL_NUMBER
        ReservationDetailsValueDataKeyAPIType.TRANSIT_CAR -> ReservationDetailsValueDataKeyType.TRANSIT_CAR
        ReservationDetailsValueDataKeyAPIType.SAVED_CAR_TEMPLATE -> ReservationDetailsValueDataKeyType.SAVED_CAR_TEMPLATE
        ReservationDetailsValueDataKeyAPIType.VEHICLE_NUMBER -> ReservationDetailsValueDataKeyType.VEHICLE_NUMBER
        ReservationDetailsValueDataKeyAPIType.TECH_PASSPORT_NUMBER -> ReservationDetailsValueDataKeyType.TECH_PASSPORT_NUMBER
        ReservationDetailsValueDataKeyAPIType.MANUFACTURER -> ReservationDetailsValueDataKeyType.MANUFACTURER
        ReservationDetailsValueDataKeyAPIType.MODEL -> ReservationDetailsValueDataKeyType.MODEL
        ReservationDetailsValueDataKeyAPIType.COMPANY_NAME -> ReservationDetailsValueDataKeyType.COMPANY_NAME
        ReservationDetailsValueDataKeyAPIType.IDENTIFIER -> ReservationDetailsValueDataKeyType.IDENTIFIER
        ReservationDetailsValueDataKeyAPIType.REGISTERED_VEHICLE -> ReservationDetailsValueDataKeyType.REGISTERED_VEHICLE
        ReservationDetailsValueDataKeyAPIType.FULL_NAME -> ReservationDetailsValueDataKeyType.FULL_NAME
        ReservationDetailsValueDataKeyAPIType.PHONE_NUMBER -> ReservationDetailsValueDataKeyType.PHONE_NUMBER
        ReservationDetailsValueDataKeyAPIType.VEHICLE_TRADER_STATUS -> ReservationDetailsValueDataKeyType.VEHICLE_TRADER_STATUS
        ReservationDetailsValueDataKeyAPIType.TBC_INSURANCE_PERMISSION -> ReservationDetailsValueDataKeyType.TBC_INSURANCE_PERMISSION
        ReservationDetailsValueDataKeyAPIType.INFO_BLOCK -> ReservationDetailsValueDataKeyType.INFO_BLOCK
    }
}
