package paymentwebview

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// The payment web view route's arguments. Each value travels Base64-encoded (the view model
// decodes it), so a URL or a route with "?", "=" and "," fits in the query; absent values are "".

val paymentWebViewPaymentIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val paymentWebViewRedirectUrlArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val paymentWebViewPreviousRouteArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}
