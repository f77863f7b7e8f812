/*
 * Non-null argument typed by ProductsScreenRoute.itemRatioNavType, with no default value set.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val SecondaryBoolNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = ProductsScreenRoute.itemRatioNavType
    nullable = false
}
