/*
 * Draws one direct-link station row by index, with horizontal padding from the theme's medium
 * spacing. Tapping the row builds an OnSelectItemAction for that item and view model and runs it
 * at once.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.directlink.DirectLink
import app.directlink.ui.StationItem
import app.theme.sizes.SuperTheme

class DashboardItemsRenderer(
    private val items: List<DirectLink>,
    private val viewModel: RailwaySearchContract,
) {

    @Composable
    operator fun invoke(
        index: Int,
    ) {
        // The index comes from a lazy list whose count is items.size, so it stays within range.
        val item = items[index]
        StationItem(
            modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.medium),
            linkModel = item,
        ) {
            OnSelectItemAction(
                presenter = viewModel,
                item = item,
            )()
        }
    }
}
