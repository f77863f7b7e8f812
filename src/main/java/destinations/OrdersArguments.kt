package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// The arguments of the root graph's order routes.

/** The order whose details the screen shows; the view model reads "" when it is missing. */
val orderIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
}
