/*
 * Renders one GridModel cell by index, makes it clickable for that item and passes the item with
 * the shared highlighted flag to gridItem.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.extensions.clickable as safeClickable
import ge.tnet.superapp.features.home.api.models.grid.GridModel

class GridItemContent(
    val gridItems: List<GridModel>,
    val onItemClick: (GridModel) -> Unit,
    val highlighted: Boolean,
) {

    @Composable
    fun Content(index: Int) {
        // index must lie within gridItems, or the lookup throws.
        val item = gridItems[index]
        Box(
            modifier = Modifier.safeClickable({ onItemClick(item) }, true),
            contentAlignment = Alignment.Center,
        ) {
            gridItem(item, highlighted)
        }
    }
}
