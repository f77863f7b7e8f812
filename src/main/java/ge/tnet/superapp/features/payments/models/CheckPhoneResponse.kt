/*
 * Moshi model of a phone check reply: a required item list plus an optional full_amount string.
 */
package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPhoneResponse(
    val items: List<CheckPhoneResponseItem>,
    @Json(name = "full_amount") val fullAmount: String?
)
