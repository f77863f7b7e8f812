/*
 * Describes one checkout option parsed from JSON. Every property is non-null, so each of the eight
 * keys must be present.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.checkout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutOptionAPIModel(
    val id: String,
    val type: CheckoutOptionAPIType,
    val price: Double,
    val title: String,
    val min: Int,
    val max: Int,
    val current: Int,
    val description: String,
)
