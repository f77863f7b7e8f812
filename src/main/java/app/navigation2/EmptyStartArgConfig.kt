package app.navigation2

import navargs.NavArgumentBuilder
import navargs.NavArgumentDefaults

object EmptyStartArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type(NavArgumentDefaults.STRING_TYPE)
        navArgument.argument.isNullable = false
        // The empty string is the fallback, so the argument stays non-null when omitted.
        navArgument.defaultValue("")
    }
}
