package app.productdetails.ui

import androidx.compose.runtime.Composer
import ge.tnet.superapp.features.product.details.api.models.product.TabPrimitiveListingItem
import ge.tnet.superapp.features.product.details.presentation.product.ui.PrimitiveListingItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Composable body for one tab listing entry. It renders PrimitiveListingItem only and, unlike
 * SelectedTabContent, never draws a closing line.
 */
private class TabListingItemContent(private val item: TabPrimitiveListingItem, private val index: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        PrimitiveListingItem(item)
    }
}
