/*
 * Describes one input field read from JSON: an optional input type plus a required validation
 * block, which FieldInputModelJsonAdapter reads and writes.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import ge.tnet.superapp.features.payments.models.merchants.type.StepInputType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldInputModel(
    @Json(name = "type")
    val type: StepInputType?,
    @Json(name = "validation")
    val validation: InputValidationModel
)
