package railway.stations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.args.RailwayStationsArgs
import app.railway.dashboard.RailwayDashboardContract
import app.railway.ui.StationsSection
import app.search.events.StationSelectedEvent
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.LoadingIndicator
import app.ui.action2.LocalActionDispatcher
import app.ui.errorstate.ErrorStateScreen
import components.SearchTextField
import components.showTopAppBar
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import railway.search.model.StationItemModel
import ui.stations.StationItemRow

/*
 * The railway stations screen (route RailwayStationsScreen?args=): no file of the tree drew it. Written from its
 * callers: the search's and the subscriptions form's station fields open it with RailwayStationsArgs (the station
 * picked at the other end, which end is picked, the caller's route), its view model's state (the server's popular
 * and all stations, filtered by the query) and its answer, the StationSelectedEvent the callers' handlers take
 * for their route (they close this screen). Its parts are the popular chips (app/railway/ui/StationsContent.kt)
 * and the station rows (ui/stations/StationItem.kt).
 */

/** The search field, the popular stations and all stations; a picked station goes back to the caller's route. */
@Composable
fun RailwayStationsScreen(
    screen: RailwayDashboardContract,
    state: RailwayDashboardContract.State,
) {
    val args: RailwayStationsArgs = screen.args
    val dispatcher = LocalActionDispatcher.current
    val select: (StationItemModel) -> Unit = remember(args, dispatcher) {
        { station ->
            dispatcher.dispatch(StationSelectedEvent(station.number, station.name, station.filterCode, args.isDeparture, args.route))
        }
    }
    val colors = LocalSuperColors.current
    val spacing = LocalSuperSizes.current.spacing
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background.main),
    ) {
        showTopAppBar(
            title = stringResource(if (args.isDeparture) R.string.railway_departure_station else R.string.railway_arrival_station),
            containerColor = colors.background.main,
        )
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.horizontal, vertical = spacing.small)
                .clip(RoundedCornerShape(LocalSuperSizes.current.radius.field))
                .background(colors.background.secondary),
            query = state.searchQuery,
            placeholder = stringResource(R.string.search),
            enabled = true,
            onSearch = { screen.commands.onSearchQueryChanged(it) },
            onQueryChange = { screen.commands.onSearchQueryChanged(it) },
            textStyle = LocalSuperTypography.current.bodyText1.copy(color = colors.text.primary),
            placeholderColor = colors.text.secondary,
            iconColor = colors.text.secondary,
            interactionSource = remember { MutableInteractionSource() },
            cursorColor = colors.text.primary,
        )
        Box(modifier = Modifier.weight(1f)) {
            when (state.uiState) {
                UiState.Loading, UiState.Refreshing -> LoadingIndicator(modifier = Modifier.align(Alignment.Center))
                is UiState.Error -> ErrorStateScreen(modifier = Modifier.fillMaxSize())
                else -> if (state.showEmptyState) {
                    Text(
                        text = stringResource(R.string.search_result_not_found, state.searchQuery),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacing.horizontal),
                        color = colors.text.secondary,
                        style = LocalSuperTypography.current.bodyText1,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        state.popularStationsSearchResult?.let { popular ->
                            item { StationsSection(state = popular, selectItem = select) }
                        }
                        items(state.allStationsSearchResult, key = { it.number }) { station ->
                            StationItemRow(item = station, selectItem = { select(station) })
                        }
                    }
                }
            }
        }
    }
}
