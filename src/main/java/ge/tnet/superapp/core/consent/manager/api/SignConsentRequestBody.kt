/*
 * Request body for signing a consent: a required document version and status string, plus optional
 * consent data, under snake_case JSON keys.
 */
package ge.tnet.superapp.core.consent.manager.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignConsentRequestBody(
    @Json(name="document_version")
    val documentVersion: Int,
    @Json(name="consent_status")
    val consentStatus: String,
    @Json(name="consent_data")
    val consentData: String?
)
