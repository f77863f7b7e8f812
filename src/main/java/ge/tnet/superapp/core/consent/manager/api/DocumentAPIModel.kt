/*
 * Consent document as carried in JSON: html is required, while version, title and
 * "modifiable_link" may be null.
 */
package ge.tnet.superapp.core.consent.manager.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentAPIModel(
    val version: Int?,
    val html: String,
    val title: String?,
    @Json(name = "modifiable_link")
    val modifiableLink: String?
)
