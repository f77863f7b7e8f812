/*
 * Configures a non-null argument read through EditGroupScreenRoute.groupsModeNavType, using
 * GroupsScreenDefaults' default mode when omitted.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val GroupsModeArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = EditGroupScreenRoute.groupsModeNavType
    nullable = false
    defaultValue = GroupsScreenDefaults.Defaults.defaultGroupsModeType
}
