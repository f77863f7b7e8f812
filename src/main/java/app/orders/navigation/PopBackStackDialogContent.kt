/*
 * Renders the cancel reservation dialog for a back-stack entry and gives it a callback bound to
 * that same entry. Invoking the callback pops the entry the dialog was shown for. A new action
 * capturing the passed entry is built on each invocation.
 */
package app.orders.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.orders.cancel.cancelReservationDialog
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class PopBackStackDialogContent(
    val navController: NavController,
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        cancelReservationDialog(
            PopBackStackDialogAction(
                navController = navController,
                backStackEntry = entry,
            ),
            composer,
            0,
        )
    }
}
