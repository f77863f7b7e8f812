/*
 * Builds an exit transition. For each call it resets ProductsScreenRoute to FilterDefaults, then
 * compares the target entry's route pattern with the ProductsScreen string. It returns a 300 ms
 * slide-out on an exact match and null for any other route.
 */
package app.dashboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import app.navigation.args.FilterDefaults
import app.navigation.args.ProductsScreenRoute

object ProductsScreenExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        val currentRoute = transition.targetState.destination.route
        // The reset runs whether or not the route matches.
        ProductsScreenRoute.updateRoute(FilterDefaults.getDefaults())
        
        return if (currentRoute == "ProductsScreen?displayName={displayName},filterWrapper={filterWrapper},categoryId={categoryId},sectionId={sectionId},vendorId={vendorId},displayBackButton={displayBackButton},destination={destination},itemRatio={itemRatio},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}") {
            // The negated width sends the content to x = -1080 on a 1080-wide screen, leaving
            // through the left edge.
            slideOutHorizontally(animationSpec = tween(300), targetOffsetX = NegatedIntMapper)
        } else {
            null
        }
    }
}
