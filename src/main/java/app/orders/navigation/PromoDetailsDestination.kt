/*
 * Shows the promotion details screen from three string route arguments, each run through
 * decodeUrlArgument before display.
 */
package app.orders.navigation

import app.navigation.decodeUrlArgument
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.orders.promo.PromotionDetailsScreen
import kotlin.jvm.internal.Lambda
import x.l_2

object PromoDetailsDestination : Lambda<Unit>(4), Function4<l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // A null bundle or missing key yields an empty string, so the screen always gets three
        // non-null strings. For example, with no "title", title is "" while the other two still
        // decode normally.
        val title = entry.arguments?.getString("title")?.let { it.decodeUrlArgument() } ?: ""
        val description = entry.arguments?.getString("description")?.let { it.decodeUrlArgument() } ?: ""
        val imageUrl =
            entry.arguments?.getString("imageUrl")?.let { it.decodeUrlArgument() } ?: ""
        PromotionDetailsScreen(title, description, imageUrl, composer, 0)
    }
}
