package app.auth.taldarel

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a non-nullable [String] navigation argument configuration.
 */
val NonNullStringArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
