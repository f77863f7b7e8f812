/*
 * Maps the data_key strings resort_type, age_type and subscription_type to enum constants; Moshi's
 * enum adapter rejects any other string with an exception.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutFormDetailsItemAPIType {
    @Json(name = "resort_type")
    RESORT_TYPE,

    @Json(name = "age_type")
    AGE_TYPE,

    @Json(name = "subscription_type")
    SUBSCRIPTION_TYPE
}
