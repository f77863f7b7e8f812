package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** NavArgumentBuilder: plain string arg C (PlainStringArgConfigC). */
internal val PlainStringArgConfigC: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
