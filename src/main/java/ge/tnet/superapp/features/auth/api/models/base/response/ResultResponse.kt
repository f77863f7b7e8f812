/*
 * Wraps a required boolean result flag from a JSON response.
 */
package ge.tnet.superapp.features.auth.api.models.base.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse(
    val result: Boolean
)
