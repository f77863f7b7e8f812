package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-nullable Boolean navigation argument with no default, so routes must supply it.
 */
val RequiredTypedNavArgAlt: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
}
