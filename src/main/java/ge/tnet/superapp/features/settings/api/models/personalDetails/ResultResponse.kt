/*
 * Data holder for one required boolean, result, read from JSON.
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse(
        val result: Boolean,
)
