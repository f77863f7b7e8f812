/*
 * Gives the positive, negative and neutral JSON strings to three enum constants through Moshi's
 * Json names.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AffectAPIType {
    @Json(name = "positive")
    POSITIVE,

    @Json(name = "negative")
    NEGATIVE,

    @Json(name = "neutral")
    NEUTRAL
}
