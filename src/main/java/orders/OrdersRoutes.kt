package orders

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import ui.reservation.cancelReservationDialog
import androidx.navigation.NavBackStackEntry
import app.navigation.decodeUrlArgument
import app.orders.navigation.OrderNavArguments
import app.orders.promo.PromotionDetailsScreen
import ge.tnet.superapp.feature.activity.presentation.orderDetails.ui.OrderDetailsScreen
import ge.tnet.superapp.feature.activity.presentation.orderDetails.vm.OrderDetailsScreenViewModel
import androidx.compose.foundation.layout.ColumnScope
import app.navigation.compose.BottomSheetScreenContainer
import app.navigation.popBackStackEntry
import app.orders.navigation.FilterArgsProvider
import app.orders.navigation.FilterRouteMapper
import app.orders.navigation.FilterStateSelector
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel
import orderhistory.OrderHistoryFilterScreen
import ui.dates.__DateChangeHandler
import ui.datepicker.DatePickerDialogComponent
import java.util.Calendar
import java.util.Date

// The contents of the root graph's order routes (the lambdas of app/orders/navigation, one per route).

/** The order details screen, drawn from its view model's state (app/orders/navigation/OrderDetailsDestination). */
val orderDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OrderDetailsScreen(hiltViewModel<OrderDetailsScreenViewModel>().uiState.collectAsState().value)
}

/** The order routes' showBottomBar argument (a route without it shows the bar). */
val ordersShowBottomBarArgument: NamedNavArgument = OrderNavArguments.showBottomBarArgument

/**
 * The status of an order item without a receipt (app/orders/navigation/PromoDetailsDestination):
 * its title, description and image from the route, "" when one is missing.
 */
val purchaseOrderStatusContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    PromotionDetailsScreen(
        title = entry.arguments?.getString("title")?.decodeUrlArgument() ?: "",
        description = entry.arguments?.getString("description")?.decodeUrlArgument() ?: "",
        imageUrl = entry.arguments?.getString("imageUrl")?.decodeUrlArgument() ?: "",
    )
}

/**
 * "Cancel the order?" (app/orders/navigation/PopBackStackDialogContent): "yes" cancels the order the
 * history's view model holds; either answer closes the dialog.
 */
@Composable
fun CancelOrderConfirmationDialog(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    cancelReservationDialog(onDismissRequest = { actionDispatcher.dispatch(PopBackStackAction) })
}

/**
 * The history's filter sheet (app/orders/navigation/FilterBottomSheetDestination): first drawn from
 * the route's filters (the options as placeholders), then from its view model's state, which loads
 * the server's categories and statuses.
 */
val orderHistoryFilterContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    backStackEntry.BottomSheetScreenContainer(
        provideArguments = FilterArgsProvider(backStackEntry),
        provideInitialState = FilterRouteMapper,
        vm = { hiltViewModel<OrderHistoryFilterScreenViewModel>() },
        provideActualStateFlow = FilterStateSelector,
        component = { state -> OrderHistoryFilterScreen(state) },
    )
}

/**
 * The filter sheet's date dialog (app/orders/navigation/DatePickerDestination): the platform date
 * picker on the route's selectedDate (epoch milliseconds); a picked date becomes the start
 * (isSelectingMinDate) or the end of the filter's range. Picking, cancelling or dismissing closes it.
 */
@Composable
fun DateSelectDialog(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    val selectedDate = backStackEntry.arguments?.getLong("selectedDate") ?: 0L
    val isSelectingMinDate = backStackEntry.arguments?.getBoolean("isSelectingMinDate") ?: false
    val dismiss = { navGraphBuilder.popBackStackEntry(backStackEntry) }
    DatePickerDialogComponent(
        startDate = Date(selectedDate),
        maxDate = PICKER_MAX_DATE,
        minDate = PICKER_MIN_DATE,
        onDismiss = dismiss,
        onPositiveButtonClicked = { date -> __DateChangeHandler(dismiss, actionDispatcher, isSelectingMinDate)(date.time) },
        onNegativeButtonClicked = dismiss,
    )
}

// The platform date picker's own range (1900-2100): the dialog takes no other bounds.
private val PICKER_MIN_DATE: Date = Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1) }.time
private val PICKER_MAX_DATE: Date = Calendar.getInstance().apply { set(2100, Calendar.DECEMBER, 31) }.time
