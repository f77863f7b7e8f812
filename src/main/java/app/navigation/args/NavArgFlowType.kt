package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The code screen's flowType: a FlowType ordinal, always given by OtpScreenRoutes.buildOtpRoute. */
val NavArgFlowType: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    nullable = false
}
