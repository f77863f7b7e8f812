/*
 * Configures the showBottomBar argument as a non-null Boolean that defaults to true, so a route
 * opened without it reads true.
 */
package app.orders.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object ShowBottomBarArgument : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.nullable = false
        builder.defaultValue = true
    }
}
