package selectinput

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography

/**
 * A field whose value is picked elsewhere: its label over its value; a tap calls [onClick]. While
 * [readOnly] it cannot be typed into (it has no text input at all).
 */
@Composable
fun SelectInput(
    label: String,
    value: String,
    readOnly: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(vertical = LocalSuperImages.current.spacing.small),
    ) {
        Text(text = label, color = LocalSuperColors.current.text.secondary, style = LocalSuperTypography.current.bodyText3)
        Text(text = value, color = LocalSuperColors.current.text.primary, style = LocalSuperTypography.current.bodyText2)
    }
}
