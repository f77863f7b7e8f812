/*
 * Request item pairing a product id, sent as "product_id", with its chosen options.
 */
package ge.tnet.superapp.features.wowchy.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChooseOptionsAPIModel(
    @Json(name = "product_id") val productId: String,
    val options: List<OptionAPIModel>
)
