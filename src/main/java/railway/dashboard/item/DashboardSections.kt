package railway.dashboard.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.railway.search.RailwaySearchContract
import app.railway.search3.SearchScreen
import app.theme.sizes.SuperTheme
import app.ui.action2.ActionDispatcher
import railway.search.model.SearchSectionState
import sections.SelectDestinationSection
import sections.SwitchState

/*
 * The dashboard's rows the screen file names but the tree does not hold: the search form row and the
 * destination sections' row. Both draw from the screen state and answer through the view model's commands.
 */

/**
 * The search form: stations (chips pick a popular one, a tap opens the stations screen, swap, clear),
 * passengers, dates and the search button.
 */
@Composable
fun SearchSection(
    state: RailwaySearchContract.State,
    section: SearchSectionState,
    eventSink: ActionDispatcher,
    viewModel: RailwaySearchContract,
) {
    SearchScreen(
        modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.medium),
        state = section,
        selectPassengers = PassengersNavigationAction(eventSink, state),
        selectDeparture = DepartureStationsNavigationAction(eventSink, viewModel),
        selectDepartureItem = { viewModel.commands.showSearchSection(true, it) },
        selectDepartureDate = { viewModel.commands.setFromDeeplink(true) },
        selectArrival = StationsNavigationAction(eventSink, viewModel),
        selectArrivalItem = { viewModel.commands.showSearchSection(false, it) },
        selectArrivalDate = { viewModel.commands.setFromDeeplink(false) },
        switch = { viewModel.commands.clearTicketInfo() },
        search = { viewModel.commands.showEmptyState() },
        clearItem = { viewModel.commands.setProgressVisible(it) },
        onImageClick = LinkNavigationAction(eventSink, section),
    )
}

/** One destination section: its title and the day's departures (from, to, value) the switch shows. */
class StationItemContent(
    private val sections: List<SelectDestinationSection>,
    private val state: RailwaySearchContract.State,
    private val viewModel: RailwaySearchContract,
) {
    @Composable
    operator fun invoke(index: Int) {
        val section = sections[index]
        val items = if (section.switchState == SwitchState.TODAY) section.todayItems else section.tomorrowItems
        Column(
            modifier = Modifier
                .padding(horizontal = SuperTheme.sizes.spacing.medium)
                .clip(RoundedCornerShape(SuperTheme.sizes.radius.medium))
                .background(SuperTheme.colors.background.secondary)
                .padding(SuperTheme.sizes.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small),
        ) {
            Text(text = section.title, style = SuperTheme.typography.headline4, color = SuperTheme.colors.text.primary)
            items.forEach { item ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = "${item.from} - ${item.to}", style = SuperTheme.typography.bodyText1, color = SuperTheme.colors.text.primary)
                    Text(text = item.value, style = SuperTheme.typography.bodyText1, color = SuperTheme.colors.text.secondary)
                }
            }
        }
    }
}
