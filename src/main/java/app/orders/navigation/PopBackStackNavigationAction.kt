package app.orders.navigation

import androidx.navigation.NavBackStackEntry
import app.common.navigation.popBackStack
import h7.f0_2
import kotlin.jvm.internal.Lambda

/**
 * Keeps the entry it was built for and passes it to popBackStack on every call.
 */
class PopBackStackNavigationAction(
    val navController: f0_2,
    val backStackEntry: NavBackStackEntry,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        popBackStack(navController, backStackEntry)
    }
}
