package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The sign-in route's popUpToRoute: nothing is popped unless given. */
val NavArgSignInPopUpToRouteDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = SignInScreenDefaults.Defaults.emptyPopUpToRoute
}
