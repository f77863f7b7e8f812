/*
 * Applied to a NavArgumentBuilder, this fixes the type to String, forbids null and copies
 * GalviZaPickerDefaults' primary action title in as the fallback value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null string argument that defaults to defaultPrimaryActionTitle from
 * GalviZaPickerDefaults.
 */
object NavArgDefaultD : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.StringType
        nullable = false
        GalviZaPickerDefaults.Defaults.defaultPrimaryActionTitle.let { defaultValue = it }
    }
}
