package petrol.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.lifecycle2.Screen
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm.PetrolAnalyticsScreenViewModel
import petrol.BottomBarTypeDefaultArg
import petrol.FuelTypeDefaultArg
import petrol.SelectionModeDefaultFalseArg
import petrol.ShowBottomBarDefaultFalseArg

// The petrol routes whose screens are in the build, registered from the root graph while the whole
// petrol graph (registerNavGraph in PetrolNavGraph.kt, called from vehicles/VehiclesNavGraph.kt)
// stays out. Each route and content is the one PetrolNavGraph.kt and ComposableRoutes.kt declare.

/** ComposableRoutes.analyticsScreen: the fuel prices, drawn from their view model's state. */
val petrolAnalyticsScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val vm: PetrolAnalyticsScreenViewModel = hiltViewModel(
        viewModelStoreOwner = checkNotNull(
            value = LocalViewModelStoreOwner.current,
            lazyMessage = { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" })
    )
    val state by vm.uiState.collectAsState()
    Screen(state)
}

fun NavGraphBuilder.registerPetrolRoutesInBuild() {
    composable(
        route = "PetrolAnalyticsScreen?isSelectionMode={isSelectionMode},fuelType={fuelType},showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        arguments = listOf(
            navArgument("isSelectionMode", SelectionModeDefaultFalseArg),
            navArgument("fuelType", FuelTypeDefaultArg),
            navArgument("showBottomBar", ShowBottomBarDefaultFalseArg),
            navArgument("bottomBarType", BottomBarTypeDefaultArg),
        ),
        content = petrolAnalyticsScreenContent,
    )
}
