/*
 * Configures a non-null Int navigation argument that falls back to
 * SignInScreenDefaults.Defaults.defaultFlowType when omitted.
 */
package app.navigation.args

import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder

val DefaultStringArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    nullable = false
    defaultValue = SignInScreenDefaults.Defaults.defaultFlowType
}
