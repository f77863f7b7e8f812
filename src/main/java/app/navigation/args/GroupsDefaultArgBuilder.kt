/*
 * Configures a non-null string argument defaulting to the groups default search text, which is
 * also buildRoute's default for groupName.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val GroupsDefaultArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = GroupsScreenDefaults.Defaults.defaultSearchText
}
