/*
 * Registers the petrol feature's destinations on a NavGraphBuilder: analytics, calculator and
 * history screens, the routes HistoryRoute.resolveHistoryRoute adds, and bottom-sheet destinations
 * for statistics, discount input, history-item deletion and date selection. Each route's
 * placeholder names must equal the names given to navArgument, since those names are the keys that
 * the content and argument providers read from the entry's bundle. Several argument builders are
 * imported under more than one alias, so editing one builder changes every destination that uses
 * it. Each sheet's dismiss action captures this builder and its own entry.
 */
package petrol.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import discountinput.DiscountInputBottomSheetComponent as DiscountInputBottomSheet
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.navigation.compose.BottomSheetScreenContainer
import app.navigation.decodeUrlArgument as decodeUrl
import dateselect.isSelectingMinDateArgument as IsSelectingMinDateArgument
import ui.dates.NonNullLongArgument as MaxDateArgument
import ui.dates.NonNullLongArgument as MinDateArgument
import dateselect.selectedDateArgument as SelectedDateArgument
import date.select.ui.DateSelectDialog
import petrol.HistoryItemIdDefaultArg as DeleteHistoryItemIdArgument
import app.history.ui.HistoryDeleteDialog
import petrol.BottomBarTypeDefaultArg as AnalyticsBottomBarTypeArgument
import petrol.FuelTypeDefaultArg as AnalyticsFuelTypeArgument
import petrol.SelectionModeDefaultFalseArg as AnalyticsIsSelectionModeArgument
import petrol.ShowBottomBarDefaultFalseArg as AnalyticsShowBottomBarArgument
import petrol.PetrolCalculatorBottomBarTypeDefaultArg as CalculatorBottomBarTypeArgument
import petrol.HistoryItemIdDefaultArg as CalculatorHistoryItemIdArgument
import petrol.EditModeDefaultTrueArg as CalculatorIsEditModeArgument
import petrol.SelfServiceModeDefaultFalseArg as CalculatorIsSelfServiceModeArgument
import petrol.SelectedPetrolIdDefaultArg as CalculatorSelectedPetrolIdArgument
import petrol.ShowBackButtonDefaultFalseArg as CalculatorShowBackButtonArgument
import petrol.ShowBottomBarDefaultFalseArg as CalculatorShowBottomBarArgument
import petrol.BottomBarTypeDefaultArg as HistoryBottomBarTypeArgument
import petrol.HistoryRoutes as HistoryRoute
import petrol.ShowBottomBarDefaultFalseArg as HistoryShowBottomBarArgument
import petrol.resolveHistoryRoute
import petrol.SelectedPetrolIdDefaultArg as PetrolItemIdArgument
import petrol.HistoryItemIdDefaultArg as SelfServicePetrolItemIdArgument

/**
 * The opt-in covers Accompanist's experimental bottomSheet destinations, which only display when
 * the host uses its bottom sheet navigator.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerNavGraph() {
    // ShowBottomBarDefaultFalseArg and BottomBarTypeDefaultArg are also the history screen's
    // builders, and the former is the calculator's too.
    composable(
        route = "PetrolAnalyticsScreen?isSelectionMode={isSelectionMode},fuelType={fuelType},showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        arguments = listOf(
            navArgument("isSelectionMode", AnalyticsIsSelectionModeArgument),
            navArgument("fuelType", AnalyticsFuelTypeArgument),
            navArgument("showBottomBar", AnalyticsShowBottomBarArgument),
            navArgument("bottomBarType", AnalyticsBottomBarTypeArgument),
        ),
        content = ComposableRoutes.analyticsScreen,
    )

    // historyItemId here, the delete dialog's historyItemId and the statistics sheet's
    // selfServicePetrolItemId all use HistoryItemIdDefaultArg. selectedPetrolId shares its builder
    // with the statistics sheet's petrolItemId.
    composable(
        route = "PetrolCalculatorScreen?bottomBarType={bottomBarType},selectedPetrolId={selectedPetrolId},historyItemId={historyItemId},showBottomBar={showBottomBar},isEditMode={isEditMode},isSelfServiceMode={isSelfServiceMode},showBackButton={showBackButton}",
        arguments = listOf(
            navArgument("bottomBarType", CalculatorBottomBarTypeArgument),
            navArgument("selectedPetrolId", CalculatorSelectedPetrolIdArgument),
            navArgument("historyItemId", CalculatorHistoryItemIdArgument),
            navArgument("showBottomBar", CalculatorShowBottomBarArgument),
            navArgument("isEditMode", CalculatorIsEditModeArgument),
            navArgument("isSelfServiceMode", CalculatorIsSelfServiceModeArgument),
            navArgument("showBackButton", CalculatorShowBackButtonArgument),
        ),
        content = ComposableRoutes.calculatorScreen,
    )

    HistoryRoute.resolveHistoryRoute()

    composable(
        route = "PetrolHistoryScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
        arguments = listOf(
            navArgument("showBottomBar", HistoryShowBottomBarArgument),
            navArgument("bottomBarType", HistoryBottomBarTypeArgument),
        ),
        content = ComposableRoutes.historyScreen,
    )

    // FuelStatisticsArgsProvider reads these two keys by the same names, so renaming a placeholder
    // here means renaming it there too.
    bottomSheet(
        route = "StatisticChartScreen?petrolItemId={petrolItemId},selfServicePetrolItemId={selfServicePetrolItemId}",
        arguments = listOf(
            navArgument("petrolItemId", PetrolItemIdArgument),
            navArgument("selfServicePetrolItemId", SelfServicePetrolItemIdArgument),
        ),
        content = ComposableRoutes.statisticsChartScreen,
    )

    // No navArgument is declared for defaultDiscount, so DiscountArgsProvider reads it straight
    // from the bundle as a string, and DiscountArgsMapper then starts the input empty regardless.
    // Inside these lambdas, this is the ColumnScope rather than the builder, so
    // this@registerNavGraph is what gives DiscountSheetDismissAction this NavGraphBuilder. The
    // component's parameter is the state the container supplies, and it is passed to the sheet as
    // its state.
    bottomSheet(
        route = "PetrolDiscountInputBottomSheet?defaultDiscount={defaultDiscount}",
        arguments = emptyList(),
        content = { navEntry ->
            navEntry.BottomSheetScreenContainer(
                provideArguments = DiscountArgsProvider(navEntry),
                provideInitialState = DiscountArgsMapper,
                vm = DiscountViewModelProvider,
                provideActualStateFlow = DiscountModelSelector,
                component = { args ->
                    DiscountInputBottomSheet(
                        state = args,
                        dismissRequest = DiscountSheetDismissAction(this@registerNavGraph, navEntry),
                    )
                },
            )
        },
    )

    // getString yields null, and so an empty id, when the bundle is missing or holds no string
    // under historyItemId. A present id is URL-decoded before the dialog gets it.
    bottomSheet(
        route = "DeleteHistoryItemDialog?historyItemId={historyItemId}",
        arguments = listOf(
            navArgument("historyItemId", DeleteHistoryItemIdArgument),
        ),
        content = { navEntry ->
            val selectedHistoryId =
                navEntry.arguments?.getString("historyItemId")?.decodeUrl() ?: ""
            HistoryDeleteDialog.showDeleteConfirmation(
                historyItemId = selectedHistoryId,
                onDismissRequest = HistoryDeleteAction(this@registerNavGraph, navEntry),
            )
        },
    )

    // Bundle.getBoolean and getLong already return false and 0 for an absent key, so the elvis
    // defaults act only when the bundle itself is null. minDate and maxDate come from one builder
    // imported under two names.
    bottomSheet(
        route = "DateSelectDialog?isSelectingMinDate={isSelectingMinDate},selectedDate={selectedDate},minDate={minDate},maxDate={maxDate}",
        arguments = listOf(
            navArgument("isSelectingMinDate", IsSelectingMinDateArgument),
            navArgument("selectedDate", SelectedDateArgument),
            navArgument("minDate", MinDateArgument),
            navArgument("maxDate", MaxDateArgument),
        ),
        content = { navEntry ->
            val args = navEntry.arguments
            val isSelectingMinDate = args?.getBoolean("isSelectingMinDate") ?: false
            val selectedDate = args?.getLong("selectedDate") ?: 0L
            val minDate = args?.getLong("minDate") ?: 0L
            val maxDate = args?.getLong("maxDate") ?: 0L
            DateSelectDialog(
                isSelectingMinDate = isSelectingMinDate,
                selectedDate = selectedDate,
                minDate = minDate,
                maxDate = maxDate,
                dismissAction = DateSelectDismissAction(this@registerNavGraph, navEntry),
            )
        },
    )
}
