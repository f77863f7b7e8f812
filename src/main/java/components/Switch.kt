package components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography

/**
 * One labelled option of a group (the reservation form's radio options, through ToggleSwitch): a
 * round mark in [thumbColor] on a [trackColor] ring, outlined in [borderColor] while selected. A tap
 * reports the option as chosen (`true`); the caller supplies the new selection.
 */
@Composable
fun Switch(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean,
    onSwitch: (Boolean) -> Unit,
    enabled: Boolean = true,
    borderColor: Color,
    thumbColor: Color,
    trackColor: Color,
) {
    Row(
        modifier = modifier
            .border(1.dp, if (isSelected) borderColor else Color.Transparent, CircleShape)
            .selectable(selected = isSelected, enabled = enabled, role = Role.RadioButton) { onSwitch(true) }
            .padding(end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        RadioButton(
            selected = isSelected,
            onClick = null,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(selectedColor = thumbColor, unselectedColor = trackColor, disabledSelectedColor = thumbColor),
        )
        Text(text = label, color = LocalSuperColors.current.text.primary, style = LocalSuperTypography.current.bodyText1)
    }
}
