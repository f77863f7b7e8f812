package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Int argument typed by NavType.IntType, with a default of -1 rather than 0.
 */
internal val NavArgIntMinusOneDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType // argument type
    nullable = false // nullable
    defaultValue = -1 // default value
}
