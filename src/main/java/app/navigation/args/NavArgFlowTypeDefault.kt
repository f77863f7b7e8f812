package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The sign-in route's authType: an AuthType ordinal, a plain user sign-in unless given. */
val NavArgFlowTypeDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    nullable = false
    defaultValue = SignInScreenDefaults.Defaults.defaultAuthType
}
