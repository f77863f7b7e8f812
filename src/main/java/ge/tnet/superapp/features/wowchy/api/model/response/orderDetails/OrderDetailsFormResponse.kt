/*
 * Wraps the form's steps; a missing or null steps key fails parsing.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsFormResponse(
    val steps: List<Step>,
)
