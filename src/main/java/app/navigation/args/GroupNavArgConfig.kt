package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/**
 * Non-null argument typed by GroupDetailsRoute.groupNavType, with no default value.
 */
val GroupNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = GroupDetailsRoute.groupNavType
    nullable = false
}
