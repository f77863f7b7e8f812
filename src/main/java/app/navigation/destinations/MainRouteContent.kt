package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.main.MainContent

@JvmInline
internal value class MainRouteContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        MainContent(
            isMain = backStackEntry.arguments?.getBoolean("isMain") ?: false,
            navigateBack = AddressAddNavigateBack(
                navController = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}
