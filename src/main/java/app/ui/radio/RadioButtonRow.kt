/*
 * Draws one radio option as a row, with the option's name at the start and a radio mark at the
 * end. The selection state sets both the title colour and the mark.
 */
package app.ui.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import app.theme.sizes.LocalSuperTypography

/** A choice among several: its name and a radio mark; the whole row selects it. */
@Composable
fun RadioButtonRow(
    modifier: Modifier = Modifier,
    name: String,
    selected: Boolean,
    activeColor: Color,
    titleActiveColor: Color,
    titleInactiveColor: Color,
    onClick: () -> Unit,
) {
    // selectable with the RadioButton role sits on the row, so a tap anywhere on it calls onClick,
    // and accessibility reads the row as one radio choice.
    Row(
        modifier = modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            color = if (selected) titleActiveColor else titleInactiveColor,
            style = LocalSuperTypography.current.body,
        )
        // onClick is null, so the mark takes no taps of its own and the row handles them.
        RadioButton(selected = selected, onClick = null, colors = RadioButtonDefaults.colors(selectedColor = activeColor))
    }
}
