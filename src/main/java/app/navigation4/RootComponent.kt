/*
 * Chooses dark or light mode from the stored preference, falling back to the device night-mode
 * setting, and wraps the app content in the matching theme. The status bar is made transparent
 * with its icon tint following the chosen mode, and AppComponent is composed inside
 * FirebaseAnalyticsInit.
 */
package app.navigation4

import app.ui.action2.ActionDispatcher
import analytics.AnalyticsReporter
import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import appinfo.UiModeTheme
import auth.token.TokenHolder
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.map
import preferences.AppPreferences
import app.theme.sizes.ProvideSuperTheme
import tracking.FirebaseAnalyticsInit

@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun RootComponent(
    appPreferences: AppPreferences,
    actionDispatcher: ActionDispatcher,
    analyticsReporter: AnalyticsReporter,
    tokenHolder: TokenHolder,
) {
    // Masks uiMode down to its night bits; true only when they equal UI_MODE_NIGHT_YES.
    val isSystemInDarkTheme =
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // SYSTEM follows the device setting; until the preference flow emits, the device setting is
    // used as well.
    val isDarkTheme by appPreferences.uiModeTheme.map {
        when (it) {
            UiModeTheme.SYSTEM -> isSystemInDarkTheme
            UiModeTheme.DARK -> true
            UiModeTheme.LIGHT -> false
        }
    }.collectAsState(initial = isSystemInDarkTheme)

    val systemUiController = rememberSystemUiController()

    ProvideSuperTheme(isDark = isDarkTheme) {
        // Keyed on isDarkTheme so the bar is updated again whenever the mode flips; a light theme
        // gets dark icons so they stay visible.
        LaunchedEffect(systemUiController, isDarkTheme) {
            systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = !isDarkTheme)
        }

        FirebaseAnalyticsInit(analyticsReporter) {
            AppComponent(
                actionDispatcher = actionDispatcher,
                tokenHolder = tokenHolder,
            )
        }
    }
}
