package app.currency.note

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.defaultPlaceholder

/**
 * The amount line at the bottom of a currency bubble: one line of white text, covered by a
 * placeholder while [loading].
 */
@Composable
fun CurrencyNote(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean,
    textAlign: TextAlign = TextAlign.Left,
) {
    Text(
        text = text,
        modifier = modifier.defaultPlaceholder(visible = loading, shape = CircleShape),
        color = Color.White,
        textAlign = textAlign,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = LocalSuperTypography.current.heading,
    )
}
