package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: plain string arg (PlainStringArgConfig). */
internal val PlainStringArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.StringType)
    argument.isNullable = false
}
