package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: false flag B (FalseFlagArgConfigB). */
internal val FalseFlagArgConfigB: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.BoolType)
    argument.isNullable = false
    defaultValue(false)
}
