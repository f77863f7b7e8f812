package tracking

import analytics.AnalyticsReporter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import locals.LocalAnalyticsReporter

/** Makes [analyticsReporter] the reporter that screens and the navigation interceptor read. */
@Composable
fun FirebaseAnalyticsInit(analyticsReporter: AnalyticsReporter, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAnalyticsReporter provides analyticsReporter, content = content)
}
