package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** NavArgumentBuilder: plain string arg D (PlainStringArgConfigD). */
internal val PlainStringArgConfigD: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
