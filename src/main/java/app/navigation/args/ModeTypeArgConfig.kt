package app.navigation.args

import app.navigation.NavArgumentBuilder

/** NavArgumentBuilder: plain modeType arg (ModeTypeArgConfig). */
internal val ModeTypeArgConfig: NavArgumentBuilder.() -> Unit = {
    type(modeTypeNavType)
    argument.isNullable = false
}
