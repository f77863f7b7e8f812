package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** NavArgumentBuilder: plain string arg (PlainStringArgConfig). */
internal val PlainStringArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
