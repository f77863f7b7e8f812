package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SelectedDateNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Uses NavType.LongType, and 0L keeps the value a Long, the type of selectedDate.
        navArgument.type = NavType.LongType
        navArgument.nullable = false
        navArgument.defaultValue = 0L
    }
}
