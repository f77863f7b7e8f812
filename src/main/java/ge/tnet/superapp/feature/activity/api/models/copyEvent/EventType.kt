/*
 * Lists event kinds; COPY is read and written as "copy".
 */
package ge.tnet.superapp.feature.activity.api.models.copyEvent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventType {
    @Json(name = "copy")
    COPY,
}
