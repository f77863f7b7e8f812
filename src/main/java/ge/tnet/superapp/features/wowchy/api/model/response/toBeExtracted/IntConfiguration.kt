/*
 * Pairs an integer limit with its message, as in file rule bounds.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntConfiguration(
    val value: Int,
    val message: String,
)
