/*
 * Another non-null string argument configuration whose value is empty unless the route provides
 * one.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val OptionalStringArgBuilderSecond: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
