/*
 * Immutable state of the railway search section. It holds the station selectors and popular lists,
 * passenger counts and flags, dates with labels, ticket quantities, an optional info item and
 * whether proceeding is allowed. As a data class, equality covers every field.
 */
package railway.search.model

data class SearchSectionState(
    val stations: StationsSelectorState,
    val departurePopularStations: List<StationItemModel>,
    val arrivalPopularStations: List<StationItemModel>,
    val selectedAmount: Int?,

    val adultQuantity: Int,
    val teenagerQuantity: Int,
    val isDisabledPassenger: Boolean,
    val isDatesPickerEnabled: Boolean,

    val departureDate: String?,
    val arrivalDate: String?,

    val disability: Boolean,

    val returnDate: String?,
    val departureDateLabel: String?,
    val returnDateLabel: String?,

    val departureTicketsQuantity: Int?,
    val returnTicketsQuantity: Int?,
    val info: InfoModel?,

    val canProceed: Boolean,
)
