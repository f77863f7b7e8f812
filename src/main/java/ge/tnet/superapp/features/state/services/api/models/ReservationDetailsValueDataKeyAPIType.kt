/*
 * Lists the data keys the API uses to tag reservation-detail values, and binds each one to its
 * snake_case JSON string through @Json.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is false, no adapter is generated for this enum. Moshi's built-in enum
 * adapter reads these names instead, and a key missing from this list fails parsing with
 * JsonDataException.
 */
@JsonClass(generateAdapter = false)
enum class ReservationDetailsValueDataKeyAPIType {

    @Json(name = "first_name")
    FIRST_NAME,

    @Json(name = "last_name")
    LAST_NAME,

    @Json(name = "personal_number")
    PERSONAL_NUMBER,

    @Json(name = "transit_car")
    TRANSIT_CAR,

    @Json(name = "saved_car_template")
    SAVED_CAR_TEMPLATE,

    @Json(name = "vehicle_number")
    VEHICLE_NUMBER,

    @Json(name = "tech_passport_number")
    TECH_PASSPORT_NUMBER,

    @Json(name = "manufacturer")
    MANUFACTURER,

    @Json(name = "model")
    MODEL,

    @Json(name = "company_name")
    COMPANY_NAME,

    @Json(name = "identifier")
    IDENTIFIER,

    @Json(name = "registered_vehicle")
    REGISTERED_VEHICLE,

    @Json(name = "full_name")
    FULL_NAME,

    @Json(name = "phone_number")
    PHONE_NUMBER,

    @Json(name = "vehicle_trader_status")
    VEHICLE_TRADER_STATUS,

    @Json(name = "tbc_insurance_permission")
    TBC_INSURANCE_PERMISSION,

    @Json(name = "info_block")
    INFO_BLOCK

}
