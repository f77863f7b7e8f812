/*
 * Connects every SearchScreen callback to an action object, made on each composition from the
 * navigator, the presenter, the search state or the StationGroup item.
 */
package railway.dashboard.item

import androidx.compose.runtime.Composable
import navigation.Navigator
import app.railway.search.RailwaySearchContract
import app.railway.search.RailwaySearchContract.SearchState
import searchform.SearchScreen
import station.StationGroup

@Composable
fun railwayItem(state: SearchState, navigator: Navigator, presenter: RailwaySearchContract, item: StationGroup) {
    SearchScreen(
        searchForm = state.searchForm,
        onFromStationClick = FromStationClickAction(navigator, state),
        onToStationClick = ToStationClickAction(navigator, presenter),
        onSwapStations = SwapStationsAction(presenter),
        onDateSelected = DateSelectedAction(presenter),
        onSearchClick = SearchClickAction(navigator, presenter),
        onStationSelected = ItemSelectedLambda(presenter),
        onCloseSheet = CloseSheetAction(presenter),
        onReload = ReloadAction(presenter),
        onReset = ResetAction(presenter),
        onPassengersClick = PassengersClickAction(presenter),
        onStationGroupClick = StationGroupClickAction(navigator, item),
    )
}
