package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val ReservationModeArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = MerchantsScreenDefaults.groupIdDefault
}
