/*
 * Shows an upper-cased one-line title in the headline3 style and the secondary text color, cut off
 * with an ellipsis when it is too long. While the state is Loading, a circular placeholder covers
 * it.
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
private fun UpperCaseTitleText(state: UiState, text: String) {
    // Kotlin's uppercase() converts with the invariant locale, so the result follows Unicode rules
    // and not the device language.
    Text(
        text = text.uppercase(),
        modifier = Modifier.defaultPlaceholder(
            visible = state == UiState.Loading,
            shape = CircleShape
        ),
        color = LocalSuperColors.current.text.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalSuperTypography.current.headline3
    )
}
