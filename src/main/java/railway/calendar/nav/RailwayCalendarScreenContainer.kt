/*
 * Hosts the calendar screen: gets its Hilt view model from the current ViewModelStoreOwner,
 * collects the state flow and passes both to RailwayCalendarScreen.
 */
package railway.calendar.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel
import railway.calendar.ui.RailwayCalendarScreen

@Composable
public fun RailwayCalendarScreenContainer() {
  // checkNotNull throws IllegalStateException with this message when no owner is provided.
  val owner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }
  val vm: RailwayCalendarScreenViewModel = hiltViewModel(viewModelStoreOwner = owner)
  val state by vm.state.collectAsState()

  RailwayCalendarScreen(vm, state = state)

  // Keyed on Unit, so loading is cleared once per entry into composition, not on each
  // recomposition.
  LaunchedEffect(Unit) {
    vm.actions.value.setLoading(false)
  }
}
