/*
 * Provider theme values; Moshi's standard enum handling maps the JSON names "dark" and "light" to
 * these constants.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VinProviderThemeTypeAPIModel {
    @Json(name = "dark")
    DARK,

    @Json(name = "light")
    LIGHT
}
