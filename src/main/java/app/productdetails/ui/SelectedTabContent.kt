package app.productdetails.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import ge.tnet.superapp.features.product.details.api.models.product.TabPrimitiveListingItem
import ge.tnet.superapp.features.product.details.presentation.product.ui.PrimitiveListingItem

/**
 * Row content for each entry of a list tab. index is the one passed by LazyListScope.items, so it
 * stays within 0 until tabItems.size.
 */
internal class SelectedTabContent(
    private val tabItems: List<TabPrimitiveListingItem>,
    private val tabsModel: ProductItemTabsModel.TypeList
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // ProductDetailsLazyContent passes the same list as tabItems and tabsModel.data, so the
        // last-index check below matches this lookup.
        val item = tabItems[index]
        PrimitiveListingItem(item)
        // Closing block in the rows' background after the last entry of the list tab
        if (index == tabsModel.data.lastIndex) {
            Spacer(
                Modifier.height(LocalSuperImages.current.spacing.components).fillMaxWidth().background(LocalSuperColors.current.background.primary)
            )
        }
    }
}
