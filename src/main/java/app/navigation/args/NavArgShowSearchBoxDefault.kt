package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Shares NavType.BoolType with NavArgBooleanFalseDefault. The default comes from
 * FilterArgDefaults.defaultShowSearchBox.
 */
internal val NavArgShowSearchBoxDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType // argument type
    nullable = false // nullable
    defaultValue = FilterDefaults.defaultShowSearchBox // default value
}
