/*
 * Lists the three states that a calendar day entry can take.
 */
package ge.tnet.superapp.features.cinema.common.model.details

enum class CalendarSectionItemType {
    SELECTED,
    UNSELECTED,
    DISABLED,
}
