package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null NavType.StringType argument with an empty-string literal default.
 */
internal val NavArgEmptyStringB: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
    defaultValue = "" // default value
}
