/*
 * Carries one required boolean, result, read from and written to JSON.
 */
package ge.tnet.superapp.features.checkout.api.models.response.customerDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateCustomerDetailsResponse(val result: Boolean)
