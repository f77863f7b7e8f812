/*
 * Configures a non-nullable Boolean navigation argument whose default is
 * ProductDetailsNavConfig.showShareButton instead of a literal value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.args.ProductDetailsNavigation.ProductDetailsNavConfig

val PrimaryActionDefaultNavArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = ProductDetailsNavConfig.showShareButton
}
