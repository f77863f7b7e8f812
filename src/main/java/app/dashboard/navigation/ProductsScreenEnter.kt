/*
 * Builds an enter transition. It reads the target entry's route pattern, resets
 * ProductsScreenRoute to FilterDefaults, and returns a 300 ms horizontal slide only for the
 * ProductsScreen route; any other route gets null.
 */
package app.dashboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import app.navigation.args.FilterDefaults
import app.navigation.args.ProductsScreenRoute

object ProductsScreenEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        val currentRoute = transition.targetState.destination.route
        // This runs on every call before the route check, so the reset happens even when null is
        // returned.
        ProductsScreenRoute.updateRoute(FilterDefaults.getDefaults())
        
        // The match is on exact text, so changing the order or set of arguments in the registered
        // route stops the slide.
        return if (currentRoute == "ProductsScreen?displayName={displayName},filterWrapper={filterWrapper},categoryId={categoryId},sectionId={sectionId},vendorId={vendorId},displayBackButton={displayBackButton},destination={destination},itemRatio={itemRatio},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}") {
            // With a width of 1080, the content starts at x = 1080, off the right edge, and slides
            // to 0.
            slideInHorizontally(animationSpec = tween(300), initialOffsetX = IntValueMapper)
        } else {
            null
        }
    }
}
