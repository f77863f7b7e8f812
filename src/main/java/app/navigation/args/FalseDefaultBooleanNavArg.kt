/*
 * Configures a non-nullable Boolean navigation argument whose default is taken from
 * MerchantsScreenDefaultsHolder.defaultIsItemName rather than a literal.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val FalseDefaultBooleanNavArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = MerchantsScreenDefaultsHolder.defaultIsItemName
}
