package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/** NavArgumentBuilder: plain mode arg (PlainArgConfig). */
internal val PlainArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NorreVioDetailsScreenRoute.modeTypeNavType
    nullable = false
}
