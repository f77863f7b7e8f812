package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The profile completion route's phoneNumber; empty when the route builder is given none. */
object PhoneNumberNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = ""
    }
}
