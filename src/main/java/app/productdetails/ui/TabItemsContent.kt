/*
 * Renders one Material Tab, 67dp tall, for each tab model. It marks the tab at selectedIndex as
 * selected, reports clicks by index through onTabSelected and takes each title from
 * ProductTabTitleLambda.
 */
package app.productdetails.ui

import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors

public class TabItemsContent(
    private val tabs: List<ProductItemTabsModel>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    public operator fun invoke() {
        // A selectedIndex outside 0 until tabs.size marks no tab as selected. For example, -1
        // draws every tab in the secondary color.
        tabs.forEachIndexed { index, tab ->
            Tab(
                modifier = Modifier.height(67.dp),
                selected = selectedIndex == index,
                interactionSource = remember { MutableInteractionSource() },
                selectedContentColor = LocalSuperColors.current.primary.primary,
                unselectedContentColor = LocalSuperColors.current.primary.secondary,
                onClick = { onTabSelected(index) },
                text = { ProductTabTitleLambda(tab)() },
            )
        }
    }
}
