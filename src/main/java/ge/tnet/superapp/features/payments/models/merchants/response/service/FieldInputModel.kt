package ge.tnet.superapp.features.payments.models.merchants.response.service

import ge.tnet.superapp.features.payments.models.merchants.type.StepInputType
import oj.Json
import oj.JsonClass

/**
 * type may be absent or JSON null; validation must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class FieldInputModel(
    @Json(name = "type")
    val type: StepInputType?,
    @Json(name = "validation")
    val validation: InputValidationModel
)
