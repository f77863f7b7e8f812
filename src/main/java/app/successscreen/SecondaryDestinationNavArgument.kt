/*
 * Configures a non-nullable string argument defaulting to
 * SuccessScreenArgs.Defaults.defaultSecondaryDestination, for the secondary destination.
 */
package app.successscreen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val SecondaryDestinationNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = SuccessScreenArgs.Defaults.defaultSecondaryDestination
}
