package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null argument typed by NavType.BoolType, with a literal false default.
 */
internal val NavArgBooleanFalseDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType // argument type
    nullable = false // nullable
    defaultValue = false // default value
}
