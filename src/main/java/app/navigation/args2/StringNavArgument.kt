/*
 * Sets a navigation argument builder to a non-nullable string type, usable wherever a builder
 * function is expected.
 */
package app.navigation.args2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
