/*
 * Maps the JSON string "released" to the single cinema product state constant.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CinemaProductStateAPIType {
    @Json(name = "released")
    RELEASED
}
