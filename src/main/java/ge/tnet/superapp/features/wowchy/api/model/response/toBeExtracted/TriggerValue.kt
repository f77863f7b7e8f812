/*
 * Holds the name string that a Trigger carries as its value.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TriggerValue(
    val name: String,
)
