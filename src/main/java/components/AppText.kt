package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography

/**
 * A screen's title line: the text in the title style on [backgroundColor], padded by the screen
 * spacing; [singleLine] cuts it to one line with an ellipsis.
 */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color.Transparent,
    singleLine: Boolean = false,
) {
    val spacing = LocalSuperSizes.current.spacing
    Text(
        text = text,
        modifier = modifier
            .background(backgroundColor)
            .padding(horizontal = spacing.medium, vertical = spacing.small),
        color = LocalSuperColors.current.text.primary,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        style = LocalSuperTypography.current.title,
    )
}
