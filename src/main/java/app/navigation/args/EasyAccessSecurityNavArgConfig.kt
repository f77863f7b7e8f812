/*
 * Non-null argument typed by EasyAccessSecurityNavArg.navType, with no default value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val EasyAccessSecurityNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = EasyAccessSecurityNavArg.navType
    nullable = false
}
