package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OtpCheckRequiredNoDefaultNavArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Unlike OtpCheckRequiredNavArg, this passes NavType.StringType and makes no a(...) value call.
        navArgument.type = NavType.StringType
        navArgument.nullable = false
    }
}
