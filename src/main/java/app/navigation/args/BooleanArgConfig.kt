package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: plain boolean arg with no default (BooleanArgConfig). */
internal val BooleanArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.BoolType)
    argument.isNullable = false
}
