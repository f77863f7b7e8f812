package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/** NavArgumentBuilder: plain modeType arg (ModeTypeArgConfig). */
internal val ModeTypeArgConfig: NavArgumentBuilder.() -> Unit = {
    type = modeTypeNavType
    nullable = false
}
