package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import settings.password.ui.ChangePasswordScreen

/** Change the password: the current one, the new one and its repeat, sent with the toolbar's accept. */
val changePasswordContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ChangePasswordScreen()
}
