package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null string argument whose default is GroupsScreenDefaults.Defaults.defaultSearchText, not a literal.
 */
internal val NavArgSearchTextDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
    defaultValue = GroupsScreenDefaults.Defaults.defaultSearchText // default value
}
