/*
 * Maps the JSON strings that name a step field's kind onto enum constants, using Moshi's built-in
 * enum handling with these names.
 */
package ge.tnet.superapp.features.payments.models.merchants.type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StepFieldType {
    @Json(name = "checkbox")
    CHECKBOX,

    @Json(name = "input")
    INPUT,

    @Json(name = "select")
    SELECT,

    @Json(name = "info")
    INFO,

    @Json(name = "put_money")
    PUT_MONEY
}
