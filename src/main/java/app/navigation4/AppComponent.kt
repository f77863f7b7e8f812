package app.navigation4

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.ui.action2.ActionDispatcher
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import ge.tnet.superapp.components.NavigationActionDispatcherInterceptor
import io.sentry.compose.withSentryObservableEffect
import kotlinx.coroutines.awaitCancellation
import locals.LocalAnalyticsReporter
import locals.ProvideActionDispatcher
import auth.token.TokenHolder
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun AppComponent(
    actionDispatcher: ActionDispatcher,
    tokenHolder: TokenHolder
) {
    val analyticsReporter = LocalAnalyticsReporter.current
    // Sheet destinations open fully or stay hidden, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Keyed on sheetState so the navigator is rebuilt only when the sheet state object changes,
    // not on every recomposition.
    val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }
    val backStack = rememberNavController(bottomSheetNavigator).withSentryObservableEffect()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the interceptor is added once when this composable enters composition and
    // keeps the controller, scope and reporter from that first composition. It leaves the bus with
    // this composition (a new activity or a rebuilt tree adds its own), or the left one, whose scope
    // is cancelled, would take every navigation first.
    LaunchedEffect(Unit) {
        val interceptor = NavigationActionDispatcherInterceptor(
                actionDispatcher,
                backStack,
                scope,
                analyticsReporter,
                tokenHolder
            )
        actionDispatcher.addInterceptor(interceptor)
        try { awaitCancellation() } finally { actionDispatcher.removeInterceptor(interceptor) }
    }
    ProvideActionDispatcher(
        actionDispatcher = actionDispatcher,
        content = {
            AppRouteContent(backStack, bottomSheetNavigator = bottomSheetNavigator)
        }
    )
}
