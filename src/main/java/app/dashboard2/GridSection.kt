/*
 * Renders one grid item, picked by position from the list, as a centered clickable box that passes
 * that item to onItemClick when tapped.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.extensions.clickable as itemClickable
import ge.tnet.superapp.features.home.api.models.grid.GridModel

@Composable
fun GridSection(
    items: List<GridModel>,
    index: Int,
    onItemClick: (GridModel) -> Unit,
    compact: Boolean,
) {
    // index must lie within items' bounds, or this throws IndexOutOfBoundsException.
    val item = items[index]
        Box(modifier = Modifier
            .itemClickable({ 
                onItemClick(item)
            }, true), contentAlignment = Alignment.Center) {
            gridItem(item, compact)
        }
}
