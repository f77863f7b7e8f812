package app.navigation2

import navargs.NavArgumentBuilder
import navargs.NavArgumentDefaults

/**
 * String argument that must be non-null and has no default.
 */
object NonNullArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type(NavArgumentDefaults.STRING_TYPE)
        navArgument.argument.isNullable = false
    }
}
