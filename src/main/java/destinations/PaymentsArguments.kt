package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// The arguments of the PaymentScreen and FinalisePaymentScreen routes that have no builder of their
// own. Their defaults are those of the route builder (PaymentRoutes.paymentScreenRoute) and of the
// view models, which read a missing string as "".

val paymentScreenIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val paymentScreenTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val isCreateTemplateArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val isCreateTemplateFromGroupsAndTemplatesArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val isCreateTemplateFromGroupArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val paymentScreenGroupIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val finalisePaymentTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val serviceIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val finalisePaymentRequestIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val stepArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/** The view model parses it as a Double, so a route without it opens with 0. */
val finalisePaymentAmountArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = "0"
}

val autoFocusOnSearchArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}
