/*
 * Models one section of a cinema details response as a sealed hierarchy of calendar, cinema,
 * sessions information and empty state sections. Each subclass carries its own id and data payload
 * and passes the base class a fixed section type. Callers therefore never supply type, and it
 * always matches the concrete class. JSON conversion of the base type goes through a polymorphic
 * adapter keyed on a label.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal sealed class CinemaDetailsAPIModel(
    open val id: String,
    val type: CinemaDetailsSectionAPIType,
) {
    @JsonClass(generateAdapter = true)
    data class CalendarSection(
        override val id: String,
        val data: List<CalendarSectionItemAPIModel>,
    ) : CinemaDetailsAPIModel(id, CinemaDetailsSectionAPIType.CALENDAR_SECTION)

    @JsonClass(generateAdapter = true)
    data class CinemaSectionAPIModel(
        override val id: String,
        val data: CinemaSectionItemAPIModel,
    ) : CinemaDetailsAPIModel(id, CinemaDetailsSectionAPIType.CINEMA)

    @JsonClass(generateAdapter = true)
    data class SessionsInformationSectionAPIModel(
        override val id: String,
        val data: SessionsInformationSectionItemAPIModel,
    ) : CinemaDetailsAPIModel(id, CinemaDetailsSectionAPIType.SESSIONS_INFORMATION)

    @JsonClass(generateAdapter = true)
    data class EmptyStateSectionAPIModel(
        override val id: String,
        val data: EmptyStateItemAPIModel,
    ) : CinemaDetailsAPIModel(id, CinemaDetailsSectionAPIType.EMPTY_STATE)
}
