package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** NavArgumentBuilder: false flag B (FalseFlagArgConfigB). */
internal val FalseFlagArgConfigB: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = false
}
