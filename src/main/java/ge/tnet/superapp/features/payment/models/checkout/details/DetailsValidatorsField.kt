/*
 * Names the field validation rules that can appear in JSON. Each one also carries its JSON name as
 * code, so that name is available at runtime without Moshi.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DetailsValidatorsField(val code: String) {
    @Json(name = "email") EMAIL("email"),
    @Json(name = "required") REQUIRED("required"),
    @Json(name = "phone_number") PHONE_NUMBER("phone_number"),
    @Json(name = "numeric") NUMERIC("numeric"),
}
