/*
 * Shows an ActionButton with the given text and click handler, masked by a placeholder while
 * uiState is Loading.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.ui.models.UiState

class LoadingButtonComposable(
    val onClick: () -> Unit,
    val text: String,
    val uiState: UiState,
) {
    @Composable
    fun Content() {
        ActionButton(
            modifier = Modifier.defaultPlaceholder(visible = uiState == UiState.Loading),
            text = text,
            onClick = onClick,
        )
    }
}
