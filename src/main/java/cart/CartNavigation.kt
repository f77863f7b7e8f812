package cart

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import app.cart.navigation.BottomBarDestinations
import app.cart.navigation.CartScreenDestination

/** The "Cart" destination (the cart tab): the features' cart screen with its view model. */
val cartContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    CartScreenDestination.cartScreenComposable

/** "Cart" has no showBottomBar placeholder, so the bar keeps this argument's default (shown). */
val cartShowBottomBarArgument: NamedNavArgument = BottomBarDestinations.showBottomBarDestination
