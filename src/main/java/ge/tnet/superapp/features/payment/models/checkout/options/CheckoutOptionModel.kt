/*
 * One checkout option: an id, a typed kind, a price, a title, integer min, max and current values,
 * and a description.
 */
package ge.tnet.superapp.features.payment.models.checkout.options

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutOptionModel(
    val id: String,

    val type: CheckoutOptionType,

    val price: Double,

    val title: String,

    val min: Int,

    val max: Int,

    val current: Int,

    val description: String
)
