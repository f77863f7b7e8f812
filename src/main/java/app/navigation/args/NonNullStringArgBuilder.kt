/*
 * Configures a non-null string argument with no default, so routes must supply it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val NonNullStringArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
