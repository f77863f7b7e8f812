/*
 * Non-null string argument without a default, so navigation must supply it.
 */
package calnenia

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val CalneNiaNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
