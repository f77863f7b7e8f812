package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.args.InfoDialogScreenArgsHelper

// The arguments of the app-wide dialog routes. Their defaults are those of the route builders
// (InfoDialogScreenArgsHelper.infoDialogScreenRoute), so a route that leaves one out still opens.

val infoDialogTypeArgument: NavArgumentBuilder.() -> Unit = {
    type = InfoDialogScreenArgsHelper.navType
}

val infoDialogTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val infoDialogDescriptionArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val isDescriptionListArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val hasScrollableDescriptionArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val hasTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = true
}

/** The route the timeout dialog's refresh goes back to. */
val timeoutRouteArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = "Home"
}
