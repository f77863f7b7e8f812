package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.environment.ui.EnvironmentScreen
import app.fenviria.ui.FenviRiaScreen

/** The debug tools' environment switch (reached by tapping the version line in settings). */
val environmentContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    EnvironmentScreen()
}

/** The web-view debugger (the environment screen's button): open a page, log its events and console errors. */
val webViewDebuggerContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FenviRiaScreen()
}
