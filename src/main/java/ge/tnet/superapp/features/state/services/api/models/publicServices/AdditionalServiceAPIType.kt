/*
 * Kinds of additional service. Moshi maps the JSON string "company" to COMPANY.
 */
package ge.tnet.superapp.features.state.services.api.models.publicServices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AdditionalServiceAPIType {
    @Json(name = "company")
    COMPANY
}
