/*
 * Configures a required non-null argument parsed by
 * PaymentStatusScreenRoute.cardProcessingTypeNavType, with no default.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

internal val NavArgCardProcessingTypeArg: NavArgumentBuilder.() -> Unit = {
    type = PaymentStatusScreenRoute.cardProcessingTypeNavType // argument type
    nullable = false // nullable
}
