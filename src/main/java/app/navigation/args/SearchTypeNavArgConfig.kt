/*
 * Non-null argument typed by SearchScreenRoute.navType, with no default value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val SearchTypeNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = SearchScreenRoute.navType
    nullable = false
}
