/*
 * Composable destination that shows the banking-card delete confirmation for the card id in the
 * back stack entry. Dismissal goes through BankingCardNavigateBack tied to that same entry.
 */
package app.navigation.destinations

import app.navigation.decodeUrlArgument
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.galviza.delete.BankingCardDeleteConfirmationDialog

@JvmInline
internal value class BankingCardRoute(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // A missing bundle or "bankingCardId" key gives an empty id rather than a failure. A
        // present value is passed through decodeUrlArgument before use.
        BankingCardDeleteConfirmationDialog(
            cardId = backStackEntry.arguments
                ?.getString("bankingCardId")
                ?.let { it.decodeUrlArgument() }
                ?: "",
            navigateBack = BankingCardNavigateBack(
                navController = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}
