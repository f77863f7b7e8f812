package railway.calendar.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel
import railway.calendar.ui.ScreenContent

@Composable
public fun RailwayCalendarScreenContainer() {
  // Fails with a clear message when composed where no ViewModelStoreOwner is provided.
  val owner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }
  val vm: RailwayCalendarScreenViewModel = viewModel(viewModelStoreOwner = owner)
  val state by vm.state.collectAsState()

  ScreenContent(vm, state = state)

  // With a Unit key this runs once when the container enters composition, not on each
  // recomposition.
  LaunchedEffect(Unit) {
    vm.actions.value.setLoading(false)
  }
}
