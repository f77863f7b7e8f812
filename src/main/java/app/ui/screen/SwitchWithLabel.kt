package app.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalTypography

/**
 * A switch with its label after it. While loading the switch takes no input; the caller's
 * modifier (its placeholder) covers the whole row.
 */
@Composable
fun SwitchWithLabel(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    isLoading: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Switch(checked = checked, enabled = !isLoading, onCheckedChange = onCheckedChange)
        Text(
            modifier = Modifier.padding(start = LocalDimensions.current.spacing.small),
            text = text,
            color = LocalColors.current.text.primary,
            style = LocalTypography.current.body,
        )
    }
}
