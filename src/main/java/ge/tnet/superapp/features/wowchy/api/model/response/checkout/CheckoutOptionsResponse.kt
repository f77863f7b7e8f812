/*
 * Holds the items list and the value under next_action. Its adapter rejects either one when it is
 * absent or null.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutOptionsResponse(
    val items: List<CheckoutOptionItemAPIModel>,
    @Json(name = "next_action") val nextAction: CheckoutNextActionAPIType,
)
