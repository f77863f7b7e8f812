/*
 * Maps the JSON strings for a step input's value kind (string, number or phone) onto enum
 * constants.
 */
package ge.tnet.superapp.features.payments.models.merchants.type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StepInputType {
    @Json(name = "string")
    STRING,

    @Json(name = "number")
    NUMBER,

    @Json(name = "phone")
    PHONE
}
