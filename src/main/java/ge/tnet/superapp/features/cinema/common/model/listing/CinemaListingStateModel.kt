/*
 * Models the cinema listing's sections as a closed set of variants, each with an id and a list of
 * item states. Each variant fixes its own CinemaDetailsSectionType, so callers can branch on
 * either the subclass or the type field.
 */
package ge.tnet.superapp.features.cinema.common.model.listing

import ge.tnet.superapp.features.cinema.common.model.details.CalendarSectionItemStateModel
import ge.tnet.superapp.features.cinema.common.model.details.CinemaDetailsSectionType

/**
 * Only the subclasses below supply type, each passing a constant, so a variant's type always
 * matches its class.
 */
internal sealed class CinemaListingStateModel(
    open val id: String,
    val type: CinemaDetailsSectionType
) {

    data class CinemaSectionStateModel(
        override val id: String,
        val data: List<CinemaListingSectionItemStateModel>
    ) : CinemaListingStateModel(id, CinemaDetailsSectionType.CINEMA)

    data class CalendarSectionStateModel(
        override val id: String,
        val data: List<CalendarSectionItemStateModel>
    ) : CinemaListingStateModel(id, CinemaDetailsSectionType.CALENDAR_SECTION)

    data class FiltersSectionStateModel(
        override val id: String,
        val data: List<CinemaFiltersSectionStateModel>,
    ) : CinemaListingStateModel(id, CinemaDetailsSectionType.FILTERS_SECTION)
}
