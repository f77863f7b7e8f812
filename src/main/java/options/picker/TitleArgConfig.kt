/*
 * Sets up title as a non-null string argument with no default, so every route must supply it.
 */
package options.picker

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object TitleArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
