package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: flag arg defaulted to true (TrueFlagArgConfig). */
internal val TrueFlagArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.BoolType)
    argument.isNullable = false
    defaultValue(true)
}
