package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Stateless singleton usable wherever a (NavArgumentBuilder) -> Unit lambda is expected.
 */
object NavArgumentConfigurer : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.nullable = false
    }
}
