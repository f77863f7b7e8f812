/*
 * Moshi's built-in enum adapter maps the JSON strings "adult" and "teenager" to these constants;
 * any other string fails parsing.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SeatAPIType {
    @Json(name = "adult")
    ADULT,

    @Json(name = "teenager")
    TEENAGER;
}
