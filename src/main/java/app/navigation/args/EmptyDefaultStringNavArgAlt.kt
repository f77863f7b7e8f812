/*
 * Same setup as EmptyDefaultStringNavArg: a non-nullable string argument defaulting to an empty
 * string.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val EmptyDefaultStringNavArgAlt: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
