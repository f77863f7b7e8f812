package railway.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import railway.calendar.nav.CalendarNavArgs
import railway.calendar.nav.CalendarRoutes
import railway.dashboard.DashboardNavArgs
import railway.dashboard.RailwayDashboardRoute
import railway.passengers.navigation.RailwayPassengersNavArgs
import railway.passengers.navigation.RailwayPassengersScreenComposable
import fd0.SeatSelectionComposable
import fd0.SeatSelectionNavArgs
import passengerdetails.PassengerDetailsComposables
import passengerdetails.PassengerDetailsNavArgs
import railway.subscriptions.navigation.SubscriptionArgsNavigation
import railway.subscriptions.navigation.SubscriptionsComposableSingletons
import railway.stations.navigation.RailwayStationsNavArgs
import railway.stations.navigation.RailwayStationsScreenComposable
import selection.SelvoDorDestination
import selection.SelvoDorNavArgs

/*
 * The railway graph in source form: zf/CommonUtils.kt `railwayNavGraph()` (compiler-shaped, kept out) registers
 * the railway routes with their nav args and contents under obfuscated names; here they are named by the
 * railway screens that hold them. A route comes in here once its screen compiles (README, "Railway tickets").
 */

/** Registers the railway routes on the graph that calls it. */
fun NavGraphBuilder.railwayNavGraph() {
    composable(
        route = "RailwayDashboardScreen?args={args}",
        arguments = DashboardNavArgs.NAV_ARGUMENTS,
        content = RailwayDashboardRoute.DASHBOARD_COMPOSABLE,
    )
    composable(
        route = "RailwayStationsScreen?args={args}",
        arguments = RailwayStationsNavArgs.navArguments,
        content = RailwayStationsScreenComposable.screenComposable,
    )
    composable(
        route = "RailwayPassengersScreen?args={args}",
        arguments = RailwayPassengersNavArgs.navArguments,
        content = RailwayPassengersScreenComposable.screenComposable,
    )
    composable(
        route = "RailwayCalendarScreen?args={args}",
        arguments = CalendarNavArgs.navArguments,
        content = CalendarRoutes.calendarRoute,
    )
    composable(
        route = "RailwaySelvoDorScreen?args={args}",
        arguments = SelvoDorNavArgs.navArguments,
        content = SelvoDorDestination.selectionScreenContent,
    )
    composable(
        route = "RailwaySeatSelectionScreen?args={args}",
        arguments = SeatSelectionNavArgs.SeatSelectionNavArgsList,
        content = SeatSelectionComposable,
    )
    composable(
        route = "RailwayPassengerDetailsScreen?args={args}",
        arguments = PassengerDetailsNavArgs.navArguments,
        content = PassengerDetailsComposables.passengerDetailsScreen,
    )
    composable(
        route = "RailwaySubscriptionsScreen?args={args}",
        arguments = SubscriptionArgsNavigation.navArguments,
        content = SubscriptionsComposableSingletons.subscriptionsScreenLambda,
    )
}
