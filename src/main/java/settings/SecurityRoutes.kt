package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import settings.security.items.SecurityScreen

/** Password and security: change the password, the passcode and fingerprint switches, delete the account. */
val securityContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SecurityScreen()
}
