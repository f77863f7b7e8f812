/*
 * Shows a one-line title in the secondary text color and the regular button style, cut off with an
 * ellipsis when it is too long. While the state is Loading, a circular placeholder covers it.
 */
package app.dashboard2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.ui.models.UiState

@Composable
private fun TitleTextContent(state: UiState, text: String) {
    // Only UiState.Loading shows the placeholder. Every other state shows the text plainly.
    Text(
        text = text,
        modifier = Modifier.defaultPlaceholder(
            visible = state == UiState.Loading,
            shape = CircleShape
        ),
        color = LocalSuperColors.current.text.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalSuperTypography.current.buttonRegular
    )
}
