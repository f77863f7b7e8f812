package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** NavArgumentBuilder: plain boolean arg with no default (BooleanArgConfig). */
internal val BooleanArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
}
