package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** NavArgumentBuilder: flag arg defaulted to false (FalseFlagArgConfig). */
internal val FalseFlagArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = false
}
