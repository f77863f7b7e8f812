package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null NavType.StringType argument with no default, configured the same as NavArgPlainA.
 */
internal val NavArgPlainI: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
}
