/*
 * Non-null Boolean argument whose default is FilterDefaults.defaultDisplayBackButton, so routes
 * may omit the value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val ValueNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = FilterDefaults.defaultDisplayBackButton
}
