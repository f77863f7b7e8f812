/*
 * Configures a required non-null argument parsed by ReceiptViewScreenRoute.orderTypeNavType, with
 * no default value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.navigation.args.ReceiptViewScreenRoute.orderTypeNavType

internal val NavArgOrderType: NavArgumentBuilder.() -> Unit = {
    type = orderTypeNavType // argument type
    nullable = false // nullable
}
