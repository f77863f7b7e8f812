/*
 * Configures a navigation argument as a non-nullable string that defaults to an empty string when
 * the route omits it.
 */
package petrol

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object HistoryItemIdDefaultArg :
    (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = ""
    }
}
