package app.navigation.args

import app.navigation.NavArgumentBuilder

/** NavArgumentBuilder: plain mode arg (PlainArgConfig). */
internal val PlainArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NorreVioDetailsScreenRoute.modeTypeNavType)
    argument.isNullable = false
}
