/*
 * One title and value pair, both optional strings that default to null.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalDetailsDataItemAPIModel(
    val title: String? = null,
    val value: String? = null
)
