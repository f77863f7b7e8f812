/*
 * Configures a non-null string argument that defaults to GroupsScreenDefaults' default group id,
 * the same default buildRoute gives groupId.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val EditGroupScreenDefaultArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = GroupsScreenDefaults.Defaults.defaultGroupId
}
