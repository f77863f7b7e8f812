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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.history.ui.HistoryDeleteDialog
import app.lifecycle2.Screen
import app.navigation.compose.BottomSheetScreenContainer
import app.navigation.decodeUrlArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm.StatisticsChartScreenViewModel
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm.PetrolAnalyticsScreenViewModel
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel
import petrol.calculator.ui.ScreenContent
import date.select.ui.DateSelectDialog
import discountinput.DiscountInputBottomSheetComponent
import fuel.history.FuelHistoryScreen
import ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel
import discountstate.DiscountInputState
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.discountBottomSheet.vm.DiscountInputBottomSheetViewModel
import petrol.EditModeDefaultTrueArg
import petrol.PetrolCalculatorBottomBarTypeDefaultArg
import petrol.SelfServiceModeDefaultFalseArg
import petrol.ShowBackButtonDefaultFalseArg
import petrol.BottomBarTypeDefaultArg
import petrol.FuelTypeDefaultArg
import petrol.SelectionModeDefaultFalseArg
import petrol.HistoryItemIdDefaultArg
import petrol.SelectedPetrolIdDefaultArg
import petrol.ShowBottomBarDefaultFalseArg
import statistics.StatisticsChartScreenState
import statistics.screen.StatisticsSheet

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

/** ComposableRoutes.calculatorScreen: the fill-up calculator, drawn from its view model's state. */
val petrolCalculatorScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<PetrolCalculatorScreenViewModel>()
    val uiState by viewModel.uiState.collectAsState()
    // As a sheet does (BottomSheetScreenContainer), the view model takes its bus key again when its
    // entry resumes: a calculator this one replaced (the history's edit pops it) is cleared later
    // and its onCleared unregisters that key.
    LifecycleResumeEffect(viewModel) {
        viewModel.actionDispatcher.initialize(viewModel)
        onPauseOrDispose { }
    }

    ScreenContent(uiState)
}

/** ComposableRoutes.historyScreen: the fill-up history, drawn from its view model's state. */
val petrolHistoryScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<FuelHistoryScreenViewModel>()
    val state by viewModel.state.collectAsState()

    FuelHistoryScreen(state)
}

/**
 * ComposableRoutes.statisticsChartScreen: one price's statistics sheet, from the ids of its route
 * (FuelStatisticsArgsProvider reads the same keys), drawn from its view model's state.
 */
val statisticsChartSheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navEntry ->
    navEntry.BottomSheetScreenContainer(
        {
            val bundle = navEntry.arguments
            StatisticsChartScreenState(
                bundle?.getString("petrolItemId")?.decodeUrlArgument() ?: "",
                bundle?.getString("selfServicePetrolItemId")?.decodeUrlArgument() ?: "",
            )
        },
        { it },
        { hiltViewModel<StatisticsChartScreenViewModel>() },
        { it.uiState },
        { StatisticsSheet(it) },
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class)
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
    composable(
        route = "PetrolCalculatorScreen?bottomBarType={bottomBarType},selectedPetrolId={selectedPetrolId},historyItemId={historyItemId},showBottomBar={showBottomBar},isEditMode={isEditMode},isSelfServiceMode={isSelfServiceMode},showBackButton={showBackButton}",
        arguments = listOf(
            navArgument("bottomBarType", PetrolCalculatorBottomBarTypeDefaultArg),
            navArgument("selectedPetrolId", SelectedPetrolIdDefaultArg),
            navArgument("historyItemId", HistoryItemIdDefaultArg),
            navArgument("showBottomBar", ShowBottomBarDefaultFalseArg),
            navArgument("isEditMode", EditModeDefaultTrueArg),
            navArgument("isSelfServiceMode", SelfServiceModeDefaultFalseArg),
            navArgument("showBackButton", ShowBackButtonDefaultFalseArg),
        ),
        content = petrolCalculatorScreenContent,
    )
    bottomSheet(
        route = "StatisticChartScreen?petrolItemId={petrolItemId},selfServicePetrolItemId={selfServicePetrolItemId}",
        arguments = listOf(
            navArgument("petrolItemId", SelectedPetrolIdDefaultArg),
            navArgument("selfServicePetrolItemId", HistoryItemIdDefaultArg),
        ),
        content = statisticsChartSheetContent,
    )
    bottomSheet(
        route = "PetrolDiscountInputBottomSheet?defaultDiscount={defaultDiscount}",
        arguments = emptyList(),
        // PetrolNavGraph.kt's DiscountInputBottomSheet: the typed discount over the sheet's view
        // model, confirmed back to the calculator; dismissing pops exactly this entry.
        content = { navEntry ->
            navEntry.BottomSheetScreenContainer(
                { DiscountInputState() },
                { it },
                { hiltViewModel<DiscountInputBottomSheetViewModel>() },
                { it.uiState },
                { DiscountInputBottomSheetComponent(it, DiscountSheetDismissAction(this@registerPetrolRoutesInBuild, navEntry)) },
            )
        },
    )
    composable(
        route = "PetrolHistoryScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        arguments = listOf(
            navArgument("showBottomBar", ShowBottomBarDefaultFalseArg),
            navArgument("bottomBarType", BottomBarTypeDefaultArg),
        ),
        content = petrolHistoryScreenContent,
    )
    // PetrolNavGraph.kt's delete confirmation: the id is URL-decoded before it reaches the dialog.
    bottomSheet(
        route = "DeleteHistoryItemDialog?historyItemId={historyItemId}",
        arguments = listOf(
            navArgument("historyItemId", HistoryItemIdDefaultArg),
        ),
        content = { navEntry ->
            val selectedHistoryId =
                navEntry.arguments?.getString("historyItemId")?.decodeUrlArgument() ?: ""
            HistoryDeleteDialog.showDeleteConfirmation(
                historyItemId = selectedHistoryId,
                onDismissRequest = HistoryDeleteAction(this@registerPetrolRoutesInBuild, navEntry),
            )
        },
    )
    // PetrolNavGraph.kt's date select dialog, with the arguments DateSelectDialogs.buildDateSelectRoute writes.
    bottomSheet(
        route = "DateSelectDialog?isSelectingMinDate={isSelectingMinDate},selectedDate={selectedDate},minDate={minDate},maxDate={maxDate}",
        arguments = listOf(
            navArgument("isSelectingMinDate") { type = NavType.BoolType; defaultValue = false },
            navArgument("selectedDate") { type = NavType.LongType; defaultValue = 0L },
            navArgument("minDate") { type = NavType.LongType; defaultValue = 0L },
            navArgument("maxDate") { type = NavType.LongType; defaultValue = 0L },
        ),
        content = { navEntry ->
            val args = navEntry.arguments
            DateSelectDialog(
                isSelectingMinDate = args?.getBoolean("isSelectingMinDate") ?: false,
                selectedDate = args?.getLong("selectedDate") ?: 0L,
                minDate = args?.getLong("minDate") ?: 0L,
                maxDate = args?.getLong("maxDate") ?: 0L,
                dismissAction = DateSelectDismissAction(this@registerPetrolRoutesInBuild, navEntry),
            )
        },
    )
}
