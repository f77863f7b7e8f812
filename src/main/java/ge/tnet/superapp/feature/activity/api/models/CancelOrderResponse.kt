/*
 * Holds the single boolean result field of a JSON response; Moshi generates its adapter.
 */
package ge.tnet.superapp.feature.activity.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderResponse (
    val result: Boolean
)
