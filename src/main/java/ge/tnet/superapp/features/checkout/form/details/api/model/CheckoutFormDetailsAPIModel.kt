/*
 * Holds the decoded checkout form details: three option lists that share one item type, with
 * subscriptions allowed to be null, plus an image URL read from image_url.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class CheckoutFormDetailsAPIModel(
    val resorts: List<CheckoutFormDetailsItemAPIModel>,
    val ages: List<CheckoutFormDetailsItemAPIModel>,
    val subscriptions: List<CheckoutFormDetailsItemAPIModel>?,
    @Json(name = "image_url") val imageUrl: String
)
