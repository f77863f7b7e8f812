/*
 * Declares a required string argument that defaults to MerchantsScreenDefaults.groupIdDefault, a
 * value shared with the merchants screen's defaults rather than defined here.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.args.MerchantsScreenDefaultsHolder.MerchantsScreenDefaults

val ReservationModeArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = MerchantsScreenDefaults.groupIdDefault
}
