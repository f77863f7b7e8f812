package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The profile completion route's flowType: a FlowType ordinal, always given by the route builder. */
object FlowTypeNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
        navArgument.nullable = false
    }
}
