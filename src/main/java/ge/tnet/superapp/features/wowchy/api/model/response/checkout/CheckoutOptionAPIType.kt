/*
 * Has a single option type, bound to the JSON string "quantity_increment".
 */
package ge.tnet.superapp.features.wowchy.api.model.response.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutOptionAPIType {
  @Json(name = "quantity_increment")
  QUANTITY_INCREMENT,
}
