/*
 * Moshi's built-in enum adapter maps the JSON strings departure and arrival onto these constants,
 * which fill the type field of place information.
 */
package ge.tnet.superapp.features.railway.api.model.initializeOrder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class InitializeOrderPlaceAPIType {

    @Json(name = "departure")
    DEPARTURE,

    @Json(name = "arrival")
    ARRIVAL
}
