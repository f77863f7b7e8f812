package app.navigation.entries

import androidx.navigation.NavBackStackEntry
import app.bottombar.BottomBarSource
import bottombar.CurrencyBottomBar
import bottombar.PetrolBottomBar

/**
 * The inner bottom bar an entry asks for through its bottomBarType argument: the currency bar for
 * the currency screens, the petrol bar for the petrol screens, none (the main bar) otherwise.
 */
fun NavBackStackEntry?.toBottomBarSource(): BottomBarSource? {
    val type = this?.arguments?.getString("bottomBarType") ?: return null
    return when {
        type.isEmpty() -> null
        type.contains("Petrol", ignoreCase = true) -> PetrolBottomBar
        else -> CurrencyBottomBar
    }
}
