package app.navigation.args

import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError

/**
 * Carries the sign-in screen's arguments; authType and flowType are Ints, matching the enum
 * ordinals SignInScreenDefaults uses.
 */
data class SignInScreenArgs(
    val userId: String,
    val authType: Int,
    val demoPassword: String,
    val flowType: Int,
    val socialAuthError: SocialAuthError,
    val destination: String,
    val analyticsScreenName: String,
    val popUpToRoute: String
)
