/*
 * Same as FlagArgBuilder: a non-null Boolean argument defaulting to false.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val FlagArgBuilderSecond: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = false
}
