package app.productdetails.ui

import ge.tnet.superapp.features.product.details.presentation.product.ui.ErrorContent
import androidx.compose.runtime.Composable

public class FooterContent(
    // Changed flags of the restarted call; the Compose compiler supplies them.
    private val changed: Int,
) {
    @Composable
    public operator fun invoke() {
        // Shows ErrorContent with no arguments; nothing from the constructor reaches it.
        ErrorContent()
    }
}
