package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: plain string arg D (PlainStringArgConfigD). */
internal val PlainStringArgConfigD: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.StringType)
    argument.isNullable = false
}
