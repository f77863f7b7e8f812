/*
 * Holds the top-level reply for a service step: a request id and step name, the field to show, the
 * next action and the money details, all declared non-null.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceInfoResponse(

    @Json(name = "request_id")
    val requestId: String,

    @Json(name = "step")
    val step: String,

    @Json(name = "field")
    val field: ServiceInfoFieldModel,

    @Json(name = "action")
    val action: ServiceInfoActionModel,

    @Json(name = "money_info")
    val moneyInfo: ServiceInfoModel,
)
