/*
 * No-argument callback for the banking-card dialog that hands the entry bound at construction to
 * popBackStackEntry on the stored controller.
 */
package app.navigation.destinations

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class BankingCardNavigateBack(
    private val navController: NavController,
    private val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStackEntry(backStackEntry)
    }
}
