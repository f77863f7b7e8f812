/*
 * Hosts the subscriptions screen: it gets the Hilt view model from the current
 * ViewModelStoreOwner, renders the screen content from the collected state, and tells the commands
 * once that the date picker was dismissed.
 */
package railway.subscriptions.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsScreenViewModel
import railway.subscriptions.layout.SubscriptionsScreenContent
import app.tickets.booking.BookingContract

@Composable
fun Container() {
    val viewModel =
        hiltViewModel<RailwaySubscriptionsScreenViewModel>(viewModelStoreOwner = checkNotNull(
            LocalViewModelStoreOwner.current
        ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        )
    SubscriptionsScreenContent.ScreenContent(
        screenModel = viewModel,
        state = viewModel.state.collectAsState().value
    )
    // Keyed on Unit, so it runs once when Container enters composition, not on each recomposition
    // caused by new state.
    LaunchedEffect(Unit) { viewModel.commands.onDatePickerDismissed() }

}
