/*
 * Holds two lists of strings, under enables and disables, and both are required.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Change(
    val enables: List<String>,
    val disables: List<String>
)
