package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.uimode.UiModeComposables

/** The theme route's content (light, dark or the system's). */
val uiModeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    UiModeComposables.UiModeScreen()
}
