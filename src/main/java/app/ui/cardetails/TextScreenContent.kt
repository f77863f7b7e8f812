package app.ui.cardetails

import androidx.compose.runtime.Composable

/**
 * Composable that renders empty content with the provided text.
 */
class TextScreenContent(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The stored text goes to EmptyContent on every recomposition.
        EmptyContent(text)
    }
}
