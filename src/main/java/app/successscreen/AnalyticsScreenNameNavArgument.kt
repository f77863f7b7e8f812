/*
 * Configures a non-nullable string navigation argument whose default is the "onboarding success"
 * analytics screen name.
 */
package app.successscreen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val AnalyticsScreenNameNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = SuccessScreenArgs.Defaults.defaultAnalyticsScreenName
}
