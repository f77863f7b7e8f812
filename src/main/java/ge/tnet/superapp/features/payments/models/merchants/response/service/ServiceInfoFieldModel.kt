/*
 * Holds one field of a service step as read from JSON; its adapter requires type, options, label
 * and info, and lets data_key and input be null or absent.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceInfoFieldModel(

    @Json(name = "type")
    val type: StepFieldType,

    @Json(name = "options")
    val options: List<ServiceOptionsModel>,

    @Json(name = "data_key")
    val dataKey: String?,

    @Json(name = "input")
    val input: FieldInputModel?,

    @Json(name = "label")
    val label: FieldLabelModel,

    @Json(name = "info")
    val info: String
)
