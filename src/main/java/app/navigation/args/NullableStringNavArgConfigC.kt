/*
 * Non-null String argument defaulting to an empty string, so the route may omit it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val NullableStringNavArgConfigC: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
