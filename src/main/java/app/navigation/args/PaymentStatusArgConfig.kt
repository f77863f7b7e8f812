package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** NavArgumentBuilder: payment status arg (PaymentStatusArgConfig). */
internal val PaymentStatusArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = "payment status"
}
