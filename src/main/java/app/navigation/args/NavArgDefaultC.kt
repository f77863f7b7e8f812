/*
 * Applied to a NavArgumentBuilder, this fixes the type to String, forbids null and copies
 * GalviZaPickerDefaults' selected card ID in as the fallback value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null string argument that defaults to defaultSelectedBankingCardId from
 * GalviZaPickerDefaults.
 */
object NavArgDefaultC : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.StringType
        nullable = false
        GalviZaPickerDefaults.Defaults.defaultSelectedBankingCardId.let { defaultValue = it }
    }
}
