/*
 * Configures a navigation argument as a non-null string that is empty when absent.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val DefaultEmptyStringArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
