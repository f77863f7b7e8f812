package app.productdetails.ui

import ge.tnet.superapp.features.product.details.presentation.product.ui.SimilarProducts as ProductDetailsSection
import androidx.compose.runtime.Composable
import app.productdetails.ProductDetailsScreenState

public class ActionsContent(
    private val stateHolder: ProductDetailsScreenState,
    // Changed flags of the restarted call; the Compose compiler supplies them.
    private val changed: Int,
) {
    @Composable
    public operator fun invoke() {
        // Passes the whole state holder; ActionsItem makes the same call without the changed
        // flags.
        ProductDetailsSection(
            stateHolder,
        )
    }
}
