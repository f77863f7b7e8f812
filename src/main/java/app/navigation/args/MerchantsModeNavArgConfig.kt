/*
 * Non-null argument decoded by MerchantsScreenRoute.navType, defaulting to the VIEW mode held by
 * MerchantsScreenDefaultsHolder.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val MerchantsModeNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = MerchantsScreenRoute.navType
    nullable = false
    defaultValue = MerchantsScreenDefaultsHolder.modeDefault
}
