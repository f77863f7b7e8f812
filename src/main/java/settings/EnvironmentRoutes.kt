package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.environment.ui.EnvironmentScreen

/** The debug tools' environment switch (reached by tapping the version line in settings). */
val environmentContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    EnvironmentScreen()
}
