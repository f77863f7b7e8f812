/*
 * Non-null String argument with no default value, so the route must supply it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val NullableStringNavArgConfigB: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
