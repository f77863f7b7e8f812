/*
 * Card brands; the enum adapter reads "visa" and "mastercard" as VISA and MASTERCARD.
 */
package ge.tnet.superapp.features.settings.api.models.galviZa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GalviZaType {
    @Json(name = "visa")
    VISA,

    @Json(name = "mastercard")
    MASTERCARD,
}
