/*
 * Non-null argument typed by PermissionsContentNavArg.navType, with no default value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val PermissionsContentNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = PermissionsContentNavArg.navType
    nullable = false
}
