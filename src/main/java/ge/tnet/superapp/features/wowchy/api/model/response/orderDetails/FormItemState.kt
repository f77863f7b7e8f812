/*
 * Pairs two Change values, under enabled and disabled, and both are required.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormItemState(
    val enabled: Change,
    val disabled: Change
)
