package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OtpCheckRequiredNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Uses NavType.BoolType, as the other Boolean-valued arguments do, and takes true from
        // ProfileDefaults.
        navArgument.type = NavType.BoolType
        navArgument.nullable = false
        navArgument.defaultValue = ProfileDefaults.ProfileDefaultValues.OTP_CHECK_REQUIRED
    }
}
