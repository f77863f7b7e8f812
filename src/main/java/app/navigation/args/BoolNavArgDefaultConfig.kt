/*
 * Non-null argument typed by ProductsScreenRoute.destinationNavType, with no default set here.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val BoolNavArgDefaultConfig: NavArgumentBuilder.() -> Unit = {
    type = ProductsScreenRoute.destinationNavType
    nullable = false
}
