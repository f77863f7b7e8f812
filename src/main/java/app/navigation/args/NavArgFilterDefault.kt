/*
 * Configures a non-null argument typed by ProductsScreenRoute.filterWrapperNavType that falls back
 * to FilterDefaults.defaultFilter when the route leaves it out.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.navigation.args.ProductsScreenRoute.filterWrapperNavType

internal val NavArgFilterDefault: NavArgumentBuilder.() -> Unit = {
    type = filterWrapperNavType // argument type
    nullable = false // nullable
    defaultValue = FilterDefaults.defaultFilter // default value
}
