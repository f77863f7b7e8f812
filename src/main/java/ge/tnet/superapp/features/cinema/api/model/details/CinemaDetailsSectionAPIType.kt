package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The "type" labels of the cinema details sections (the labels CinemaDetailsAPIModel's adapter picks by). */
@JsonClass(generateAdapter = false)
internal enum class CinemaDetailsSectionAPIType {
    @Json(name = "cinema")
    CINEMA,

    @Json(name = "calendar-section")
    CALENDAR_SECTION,

    @Json(name = "sessions-information")
    SESSIONS_INFORMATION,

    @Json(name = "empty-state")
    EMPTY_STATE,
}
