package app.auth.taldarel

import androidx.navigation.NavArgumentBuilder

/**
 * Declares a non-nullable user info navigation argument configuration.
 */
val UserInfoArgConfig: NavArgumentBuilder.() -> Unit = {
    type = TaldaRelBottomScreenRoute.userInfoType
    nullable = false
}
