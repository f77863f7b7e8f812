package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** NavArgumentBuilder: plain string arg B (PlainStringArgConfigB). */
internal val PlainStringArgConfigB: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
