/*
 * Lists the next checkout actions, each bound to its JSON string through @Json.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutNextActionAPIType {
  @Json(name = "checkout_voucher_form_builder")
  VOUCHER_FORM_BUILDER,

  @Json(name = "checkout_details")
  CHECKOUT_DETAILS,
}
