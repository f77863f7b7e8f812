/*
 * Lists the keys naming which field a reservation-details value holds, covering personal, vehicle,
 * template and company data. Several keys come as a base key with ID and VALUE variants, such as
 * MANUFACTURER, MANUFACTURER_ID and MANUFACTURER_VALUE.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

enum class ReservationDetailsValueDataKeyType {
    FIRST_NAME,
    LAST_NAME,
    PERSONAL_NUMBER,
    TRANSIT_CAR,
    SAVED_CAR_TEMPLATE,
    SAVED_CAR_TEMPLATE_ID,
    SAVED_CAR_TEMPLATE_VALUE,
    VEHICLE_NUMBER,
    TECH_PASSPORT_NUMBER,
    MANUFACTURER,
    MANUFACTURER_ID,
    MANUFACTURER_VALUE,
    MODEL,
    MODEL_ID,
    MODEL_VALUE,
    COMPANY_NAME,
    IDENTIFIER,
    REGISTERED_VEHICLE,

    FULL_NAME,
    PHONE_NUMBER,
    VEHICLE_TRADER_STATUS,

    TBC_INSURANCE_PERMISSION,

    INFO_BLOCK,
    UNKNOWN
}
