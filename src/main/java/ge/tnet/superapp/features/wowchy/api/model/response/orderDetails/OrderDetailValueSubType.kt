/*
 * Maps the strings phone_number, wowchy_previewer and email to constants by their @Json names;
 * Moshi's standard enum adapter rejects any other string.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderDetailValueSubType {

    @Json(name = "phone_number")
    PHONE_NUMBER,

    @Json(name = "wowchy_previewer")
    WOWCHY_PREVIEWER,

    @Json(name = "email")
    EMAIL,
}
