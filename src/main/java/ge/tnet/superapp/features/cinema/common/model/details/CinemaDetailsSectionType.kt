/*
 * Names the section kinds that each CinemaDetailsStateModel subclass reports as its type.
 */
package ge.tnet.superapp.features.cinema.common.model.details

enum class CinemaDetailsSectionType {
    CINEMA, CALENDAR_SECTION, SESSIONS_INFORMATION, EMPTY_STATE, FILTERS_SECTION;

}
