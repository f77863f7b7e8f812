/*
 * Draws one theme choice as a row with the title on the left and a radio mark on the right. The
 * row holds the selection state and the click, so a tap anywhere across its width chooses the
 * theme.
 */
package themeoption

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import app.theme.sizes.LocalSuperTypography

/** One theme choice: its title and a radio mark; the whole row selects it. */
@Composable
fun ThemeOptionItem(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    colors: Color,
    selectedIconColor: Color,
    unselectedIconColor: Color,
    onClick: () -> Unit,
) {
    // The selectable modifier with Role.RadioButton makes the row the single tap target and tells
    // accessibility services that it is a radio button with the given selected state.
    Row(
        modifier = modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = colors, style = LocalSuperTypography.current.body)
        // onClick is null, so the mark takes no taps of its own and only mirrors selected. Taps on
        // it reach onClick through the row's selectable modifier.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = selectedIconColor, unselectedColor = unselectedIconColor),
        )
    }
}
