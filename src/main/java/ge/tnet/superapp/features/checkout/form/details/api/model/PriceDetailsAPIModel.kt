/*
 * Carries one required price string; Moshi decodes it through PriceDetailsAPIModelJsonAdapter,
 * which it finds by name.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceDetailsAPIModel(
    val price: String
)
