package app.error

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import app.ui.errorstate.ErrorState
import ge.tnet.superapp.R

/**
 * The app-wide error screens: the plain error state, and the global-exception screen, which shows
 * the image, title and description its route carries (the error state's own where one is empty).
 * Their action goes back.
 */
object ErrorScreenDestinations {

    val errorScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ErrorState()
    }

    val globalExceptionScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val arguments = entry.arguments
        ErrorState(
            icon = arguments?.getInt("imageRes")?.takeIf { it != 0 } ?: R.drawable.ic_warning_gradient,
            title = arguments?.getString("title").orEmpty()
                .ifEmpty { stringResource(R.string.error_state_screen_state_title) },
            description = arguments?.getString("description").orEmpty()
                .ifEmpty { stringResource(R.string.error_state_screen_desc) },
        )
    }
}

val ImageResNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    defaultValue = 0
}

val TitleNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val DescriptionNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}
