package app.auth.taldarel

import androidx.navigation.NavArgumentBuilder

/**
 * Declares a non-nullable platforms list navigation argument configuration.
 */
val PlatformsArgConfig: NavArgumentBuilder.() -> Unit = {
    type = TaldaRelBottomScreenRoute.platformsType
    nullable = false
}
