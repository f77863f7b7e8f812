package app.successscreen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Uses NavType.IntType where the other arguments use NavType.StringType, matching this Int default.
 */
val FlowTypeNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    nullable = false
    defaultValue = SuccessScreenArgs.Defaults.defaultFlowType
}
