/*
 * Configures a required string navigation argument whose default is "checkout options" when the
 * route leaves it out.
 */
package app.checkout.options

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val AnalyticsScreenNameNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = "checkout options"
}
