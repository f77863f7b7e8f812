/*
 * Describes one subscription form field: a required id, label, icon and data key, with an optional
 * placeholder and prefilled value.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsFormItemAPIModel(
    val id: String,
    val label: String,
    val placeholder: String?,
    val value: String?,
    val icon: String,
    @Json(name = "data_key") val dataKey: SubscriptionsFormItemAPIType,
)
