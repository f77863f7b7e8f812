/*
 * Describes one error entry in a server response: what kind of error it is, the input field it
 * concerns (null when none), and the messages to show. The lowercase enum constants are matched
 * against the JSON strings by their exact names, so renaming a constant changes which string it
 * accepts.
 */
package ge.tnet.superapp.core.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseError(
    val type: FieldErrorType,
    val field: ErrorField?,
    val messages: List<String>,
) {
    /**
     * With generateAdapter = false, no dedicated adapter is expected, so Moshi's standard enum
     * handling maps constants by name.
     */
    @JsonClass(generateAdapter = false)
    enum class FieldErrorType {
        validation,
        authorization,
        otpcheckattempts,
        otpsendtimeout,
        global,
        passwordattempts,
        outofstock,
        unknown
    }

    @JsonClass(generateAdapter = false)
    enum class ErrorField {
        code,
        password,
        password_confirmation,
        current_password,
        birth_year,
        phone_number,
        amount,
        email,
        hash,
        payment_id,
        title,
        unknown,
        vehicle_number,
        passport_number,
        card_id,
        first_name,
        last_name,
        personal_number,
        address_id,
        delivery_price,
        delivery_id,
        delivery_date,
        phone,
        registered_vehicle,
        manufacturer,
        model,
        tech_passport_number,
        full_name,
        vehicle_trader_status,
        tbc_insurance_permission,
        company_name,
        identifier,
        wrong_reservation,
        mystery_box
    }
}
