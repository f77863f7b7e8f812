package railway.search.model

/*
 * The search section's station rules, which the dashboard and the ticket selection share: an end with a
 * station chosen offers no popular chips; the other end's chips leave the chosen station out (two at most);
 * the dates open once both ends are set; the search is ready once both ends and a departure date are set.
 */

/** The section with one end ([isDeparture] says which) set to [station]; null clears that end. */
fun selectStation(
    section: SearchSectionState,
    stations: StationsSelectorState?,
    isDeparture: Boolean,
    station: StationItemModel?,
): SearchSectionState {
    val departure = if (isDeparture) station else section.stations.departure.selected
    val arrival = if (isDeparture) section.stations.arrival.selected else station
    return withStations(section, stations, departure, arrival)
}

/** The section with one end cleared; a null section stays null. */
fun clearStation(section: SearchSectionState?, stations: StationsSelectorState?, isArrival: Boolean): SearchSectionState? =
    section?.let { selectStation(it, stations, !isArrival, null) }

/** The section with departure and arrival swapped. */
fun swapStations(section: SearchSectionState, stations: StationsSelectorState?): SearchSectionState =
    withStations(section, stations, section.stations.arrival.selected, section.stations.departure.selected)

/** The popular stations of one end to offer: none once that end is chosen, else the first two but the other end's. */
fun popularStations(side: StationModel, selected: StationItemModel?, other: StationItemModel?): List<StationItemModel> =
    if (selected != null) emptyList() else side.popular.filter { it != other }.take(2)

private fun withStations(
    section: SearchSectionState,
    stations: StationsSelectorState?,
    departure: StationItemModel?,
    arrival: StationItemModel?,
): SearchSectionState {
    val all = stations ?: section.stations
    return section.copy(
        stations = StationsSelectorState(
            StationModel(departure, all.departure.popular),
            StationModel(arrival, all.arrival.popular),
        ),
        departurePopularStations = popularStations(all.departure, departure, arrival),
        arrivalPopularStations = popularStations(all.arrival, arrival, departure),
        // The dates can be picked once both ends are set, as the dashboard's answer says.
        isDatesPickerEnabled = departure != null && arrival != null,
        canProceed = departure != null && arrival != null && section.departureDate != null,
    )
}
