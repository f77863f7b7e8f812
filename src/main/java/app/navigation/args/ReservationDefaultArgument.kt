/*
 * Declares a required string argument whose default is
 * MerchantsScreenDefaults.merchantsCategoryIdDefault, a value shared with the merchants screen's
 * defaults rather than defined here.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.args.MerchantsScreenDefaultsHolder.MerchantsScreenDefaults

val ReservationDefaultArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = MerchantsScreenDefaults.merchantsCategoryIdDefault
}
