package app.dashboard2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A section's text action: the brand-coloured one-line label, tappable. */
@Composable
internal fun ActionButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    ActionButtonLabel(text = text, modifier = modifier.clickable(onClick = onClick))
}
