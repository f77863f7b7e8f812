/*
 * Draws a section spacer, then either the product's tab row or a separator. The selected tab lives
 * in the shared scrollState: ProductTabs reads its intValue and writes back through
 * ScrollIndexUpdate, so a tap updates the state and recomposes with the new selection.
 */
package app.productdetails.ui

import ge.tnet.superapp.features.product.details.presentation.product.ui.ProductTabs
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.productdetails.ProductDetailsScreenState
import app.theme.sizes.LocalSuperSizes
import app.ui.components.AppDivider as Separator

public class TabsItem(
    private val stateHolder: ProductDetailsScreenState,
    private val scrollState: MutableIntState,
) {
    @Composable
    public operator fun invoke() {
        Spacer(Modifier.height(LocalSuperSizes.current.spacing.section))
        // Only an explicit true shows tabs; null or false draws a separator. Needs a non-null
        // productsDetails.
        if (stateHolder.productsDetails!!.displayTabs == true) {
            val tabs = stateHolder.productsDetails!!.tabs
            // The callback is remembered without a key, so recompositions reuse one
            // ScrollIndexUpdate bound to the scrollState from the first composition.
            ProductTabs(
                scrollState.intValue,
                tabs,
                remember { ScrollIndexUpdate(scrollState) },
            )
        } else {
            Separator()
        }
    }
}
