/*
 * Configures a non-nullable string argument defaulting to
 * SuccessScreenArgs.Defaults.defaultPopUpToRoute.
 */
package app.successscreen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val PopUpToRouteNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = SuccessScreenArgs.Defaults.defaultPopUpToRoute
}
