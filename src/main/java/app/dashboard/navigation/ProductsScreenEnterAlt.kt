/*
 * Builds an enter transition that mirrors ProductsScreenEnter. It resets ProductsScreenRoute to
 * FilterDefaults on every call and returns a 300 ms slide only when the target route pattern
 * exactly equals the ProductsScreen string; otherwise it returns null.
 */
package app.dashboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import app.navigation.args.FilterDefaults
import app.navigation.args.ProductsScreenRoute

object ProductsScreenEnterAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        val currentRoute = transition.targetState.destination.route
        // The reset comes before the comparison, so non-matching routes still trigger it.
        ProductsScreenRoute.updateRoute(FilterDefaults.getDefaults())
        
        return if (currentRoute == "ProductsScreen?displayName={displayName},filterWrapper={filterWrapper},categoryId={categoryId},sectionId={sectionId},vendorId={vendorId},displayBackButton={displayBackButton},destination={destination},itemRatio={itemRatio},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}") {
            // The negated width makes the start offset -1080 for a 1080-wide screen, so the
            // content slides in from the left edge.
            slideInHorizontally(animationSpec = tween(300), initialOffsetX = NegatedIntMapperAlt)
        } else {
            null
        }
    }
}
