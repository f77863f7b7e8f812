package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null NavType.StringType argument with no default, configured the same as NavArgPlainF.
 */
internal val NavArgPlainE: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
}
