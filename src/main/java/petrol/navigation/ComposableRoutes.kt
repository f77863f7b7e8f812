/*
 * Supplies the composable bodies that the petrol nav graph attaches to its destinations, each held
 * as a lambda value so registration code can pass it by reference. Each screen gets its Hilt view
 * model from the current ViewModelStoreOwner. It collects that model's state flow so that each new
 * value recomposes it, and hands the state to a screen composable. The statistics sheet instead
 * assembles providers from this package into BottomSheetScreenContainer.
 */
package petrol.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.BottomSheetScreenContainer
import fuel.history.FuelHistoryScreen
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm.PetrolAnalyticsScreenViewModel
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel
import ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel
import petrol.calculator.ui.ScreenContent
import app.lifecycle2.Screen
import statistics.StatisticsChartScreenState as StatisticsSheetArgs
import statistics.screen.StatisticsSheet

object ComposableRoutes {
    /**
     * Passes the owner explicitly. With no owner in composition, checkNotNull throws
     * IllegalStateException carrying this message.
     */
    val analyticsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val vm: PetrolAnalyticsScreenViewModel = hiltViewModel(
            viewModelStoreOwner = checkNotNull(
                value = LocalViewModelStoreOwner.current,
                lazyMessage = { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" })
        )

        val state by vm.uiState.collectAsState()

        Screen(state)
    }

    val calculatorScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<PetrolCalculatorScreenViewModel>()
        val uiState by viewModel.uiState.collectAsState()
        // As a sheet does (BottomSheetScreenContainer), the view model takes its bus key again when
        // its entry resumes: a calculator this one replaced (the history's edit pops it) is cleared
        // later and its onCleared unregisters that key.
        LifecycleResumeEffect(viewModel) {
            viewModel.actionDispatcher.initialize(viewModel)
            // Nothing is undone on pause or disposal, so the registration made on resume is left
            // in place.
            onPauseOrDispose { }
        }

        ScreenContent(uiState)
    }

    val historyScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<FuelHistoryScreenViewModel>()
        val state by viewModel.state.collectAsState()

        FuelHistoryScreen(state)
    }

    val bottomSheetContent: @Composable (StatisticsSheetArgs) -> Unit = { args ->
        StatisticsSheet(state = args)
    }

    /**
     * Route ids come from FuelStatisticsArgsProvider, and StatisticsArgsMapper adds the current
     * item state to them to form the initial state. StatisticsChartModelSelector makes the view
     * model's uiState the flow that bottomSheetContent renders.
     */
    val statisticsChartScreen: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navEntry ->
        navEntry.BottomSheetScreenContainer(
            provideArguments = FuelStatisticsArgsProvider(navEntry),
            provideInitialState = StatisticsArgsMapper,
            vm = StatisticsChartViewModelProvider,
            provideActualStateFlow = StatisticsChartModelSelector,
            component = bottomSheetContent,
        )
    }
}
