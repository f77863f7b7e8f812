/*
 * Sets up showBackButton as a non-null boolean argument that defaults to false, so a route may
 * leave it out.
 */
package options.picker

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ShowBackButtonArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.nullable = false
        builder.defaultValue = false
    }
}
