package selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography

/**
 * A tappable row for one choice: its title in the [text] colour while [enabled] (the chosen one),
 * else in the [placeholder] colour.
 */
@Composable
fun SelectionField(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    text: Color,
    label: Color,
    placeholder: Color,
    onClick: () -> Unit,
) {
    Text(
        text = title,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(vertical = LocalSuperImages.current.spacing.small),
        color = if (enabled) text else placeholder,
        style = LocalSuperTypography.current.bodyText2,
    )
}
