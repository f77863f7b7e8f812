/*
 * Configures a non-null mode argument via ManageNorreVioScreenRoute.modeNavType, with no default
 * value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val ModeTypeArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = ManageNorreVioScreenRoute.modeNavType
    nullable = false
}
