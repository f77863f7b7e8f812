package app.auth.taldarel

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a non-nullable [String] navigation argument that defaults to
 * the "merge select" screen name.
 */
val MergeSelectArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = "merge select"
}
