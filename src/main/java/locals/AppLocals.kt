package locals

import analytics.AnalyticsReporter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionHandlerLocal

/** The analytics reporter of the composition; FirebaseAnalyticsInit provides it. */
val LocalAnalyticsReporter: ProvidableCompositionLocal<AnalyticsReporter> =
    staticCompositionLocalOf { error("No AnalyticsReporter provided") }

/** Makes [actionDispatcher] the action bus of everything in [content]. */
@Composable
fun ProvideActionDispatcher(actionDispatcher: ActionDispatcher, content: @Composable () -> Unit) {
    CompositionLocalProvider(ActionHandlerLocal provides actionDispatcher, content = content)
}
