/*
 * Types the picker's launch-point argument with launchPointNavType from GalviZaPickerRoutes,
 * forbids null and falls back to GalviZaPickerDefaults' default launch point.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.navigation.args.GalviZaPickerRoutes.launchPointNavType

object GalviZaPickerLaunchPointArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = launchPointNavType
        nullable = false
        GalviZaPickerDefaults.Defaults.defaultLaunchPoint.let { defaultValue = it }
    }
}
