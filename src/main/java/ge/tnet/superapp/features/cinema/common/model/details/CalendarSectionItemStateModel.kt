/*
 * Holds one calendar day's display texts and its selection state.
 */
package ge.tnet.superapp.features.cinema.common.model.details

data class CalendarSectionItemStateModel(
    val id: String,
    val date: String,
    val dayNumber: String,
    val dayTitle: String,
    val state: CalendarSectionItemType,
)
