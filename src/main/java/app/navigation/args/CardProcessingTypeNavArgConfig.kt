/*
 * Non-null argument parsed by CheckoutScreenRoute.cardProcessingTypeNavType, with no default
 * value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val CardProcessingTypeNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = CheckoutScreenRoute.cardProcessingTypeNavType
    nullable = false
}
