/*
 * Keeps one shared screen lambda for a navigation destination; it ignores its animation scope and
 * back stack entry and shows Container.
 */
package railway.subscriptions.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object SubscriptionsComposableSingletons {

    @JvmField
    val subscriptionsScreenLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _: AnimatedContentScope, _: NavBackStackEntry -> Container() }
}
