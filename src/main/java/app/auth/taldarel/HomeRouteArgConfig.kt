package app.auth.taldarel

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a non-nullable [String] navigation argument that defaults to "Home",
 * so the builder does not need to supply it explicitly.
 */
val HomeRouteArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = "Home"
}
