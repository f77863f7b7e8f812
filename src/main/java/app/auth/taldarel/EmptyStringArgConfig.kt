package app.auth.taldarel

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a non-nullable [String] navigation argument that defaults to an empty string,
 * so the builder does not need to supply it explicitly.
 */
val EmptyStringArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
