package app.auth.taldarel

import androidx.navigation.NavArgumentBuilder

/**
 * Declares a non-nullable user info navigation argument configuration.
 */
val userInfoArgConfig: NavArgumentBuilder.() -> Unit = {
    type = TaldaRelBottomScreenRoute.userInfoType
    nullable = false
}
