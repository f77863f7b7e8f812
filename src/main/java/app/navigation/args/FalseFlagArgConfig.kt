package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: flag arg defaulted to false (FalseFlagArgConfig). */
internal val FalseFlagArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.BoolType)
    argument.isNullable = false
    defaultValue(false)
}
