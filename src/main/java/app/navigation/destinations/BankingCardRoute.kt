package app.navigation.destinations

import androidx.appcompat.widget.p_2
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
        BankingCardDeleteConfirmationDialog(
            cardId = backStackEntry.arguments
                ?.getString("bankingCardId")
                ?.let { p_2.w(it) }
                ?: "",
            navigateBack = BankingCardNavigateBack(
                navController = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}
