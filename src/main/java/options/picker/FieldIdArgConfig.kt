/*
 * Sets up the fieldId navigation argument as a non-null string with a default, so a route may
 * leave it out.
 */
package options.picker

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object FieldIdArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
        builder.defaultValue = ""
    }
}
