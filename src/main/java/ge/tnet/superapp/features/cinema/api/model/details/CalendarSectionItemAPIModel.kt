package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five keys must be present with non-null values, or parsing throws.
 */
@JsonClass(generateAdapter = true)
internal data class CalendarSectionItemAPIModel(
    val id: String,
    val date: String,
    @Json(name = "day_number")
    val dayNumber: String,
    @Json(name = "day_title")
    val dayTitle: String,
    val state: CalendarSectionItemAPIType,
)
