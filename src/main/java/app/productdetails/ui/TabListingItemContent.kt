/*
 * Composable callable whose invoke renders the listing entry given at construction through
 * PrimitiveListingItem, adding no layout or spacing of its own.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.product.details.api.models.product.TabPrimitiveListingItem
import ge.tnet.superapp.features.product.details.presentation.product.ui.PrimitiveListingItem

internal class TabListingItemContent(private val item: TabPrimitiveListingItem, private val index: Int) {
    @Composable
    operator fun invoke() {
        PrimitiveListingItem(item)
    }
}
