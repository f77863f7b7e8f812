package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null string argument whose default is SignInScreenDefaults.Defaults.emptyPopUpToRoute.
 */
internal val NavArgPopUpToRouteDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
    defaultValue = SignInScreenDefaults.Defaults.emptyPopUpToRoute // default value
}
