package app.navigation4

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

/** The app's one screen container, on the NavController and sheet navigator of AppComponent. */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun AppRouteContent(backStack: NavHostController, bottomSheetNavigator: BottomSheetNavigator) {
    ScreenContainerComponent(
        navController = backStack,
        bottomSheetNavigator = bottomSheetNavigator,
    )
}
