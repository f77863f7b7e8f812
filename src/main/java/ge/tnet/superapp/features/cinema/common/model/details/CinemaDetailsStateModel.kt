/*
 * Models the details content as a closed set of sections, each with an id and a section type fixed
 * by its subclass, so callers can branch on either the type or the subclass.
 */
package ge.tnet.superapp.features.cinema.common.model.details

sealed class CinemaDetailsStateModel(
    open val id: String,
    val type: CinemaDetailsSectionType,
) {
    data class CalendarSectionStateModel(
        override val id: String,
        val data: List<CalendarSectionItemStateModel>,
    ) : CinemaDetailsStateModel(id = id, type = CinemaDetailsSectionType.CALENDAR_SECTION)

    data class CinemaSectionStateModel(
        override val id: String,
        val data: CinemaSectionItemStateModel,
    ) : CinemaDetailsStateModel(id = id, type = CinemaDetailsSectionType.CINEMA)

    data class SessionsInformationSectionStateModel(
        override val id: String,
        val data: SessionsInformationSectionItemStateModel,
    ) : CinemaDetailsStateModel(
        id = id,
        type = CinemaDetailsSectionType.SESSIONS_INFORMATION
    )

    data class EmptyStateSectionStateModel(
        override val id: String,
        val data: String,
    ) : CinemaDetailsStateModel(
        id = id,
        type = CinemaDetailsSectionType.EMPTY_STATE
    )
}
