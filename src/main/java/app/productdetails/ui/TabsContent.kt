/*
 * Callable wrapper that renders ProductTabs with the selected index, tab list and selection
 * callback it was built with.
 */
package app.productdetails.ui

import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import ge.tnet.superapp.features.product.details.presentation.product.ui.ProductTabs
import androidx.compose.runtime.Composable

public class TabsContent(
    private val selectedIndex: Int,
    // Changed flags of the restarted call; the Compose compiler supplies them.
    private val changed: Int,
    private val tabs: List<ProductItemTabsModel>,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    public operator fun invoke() {
        // The arguments go in the order index, tabs, callback, which matches the positional call
        // in TabsItem.
        ProductTabs(
            selectedIndex,
            tabs,
            onTabSelected,
        )
    }
}
