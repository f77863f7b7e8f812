/*
 * Kinds of target a public-service entry can lead to. Each constant binds to its exact JSON
 * string, e.g. "utility_payment" maps to UTILITY_PAYMENTS.
 */
package ge.tnet.superapp.features.state.services.api.models.publicServices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PublicServiceDestinationAPIType {
    @Json(name = "category")
    CATEGORY, @Json(name = "service-form-data")
    SERVICE_FORM_DATA, @Json(name = "utility_payment")
    UTILITY_PAYMENTS
}
