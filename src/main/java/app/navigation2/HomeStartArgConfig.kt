package app.navigation2

import navargs.NavArgumentBuilder
import navargs.NavArgumentDefaults

object HomeStartArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type(NavArgumentDefaults.STRING_TYPE)
        navArgument.argument.isNullable = false
        // "Home" is the fallback when no start value is passed.
        navArgument.defaultValue("Home")
    }
}
