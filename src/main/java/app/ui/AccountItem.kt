/*
 * Draws one selectable account row. The whole row takes the tap, and the radio button only shows
 * isSelected. selectable gives the row its click and the radio-button role. The caller owns the
 * selection state and receives the flipped value from each tap.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperTypography

/**
 * One account to choose from: its address and the platform under it, with a radio mark. A tap
 * calls [handler] with the new selection state.
 */
@Composable
fun AccountItem(
    modifier: Modifier = Modifier,
    text: String,
    desc: String,
    isSelected: Boolean,
    backgroundColor: Color,
    textColor: Color,
    descColor: Color,
    handler: (Boolean) -> Unit,
) {
    // handler gets !isSelected, so tapping a row that is already selected reports false. Whether a
    // row can be unselected is therefore up to the caller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .selectable(selected = isSelected, role = Role.RadioButton, onClick = { handler(!isSelected) })
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the two texts all the width left of the radio button.
        Column(Modifier.weight(1f)) {
            Text(text = text, color = textColor, style = LocalSuperTypography.current.title)
            Text(text = desc, color = descColor, style = LocalSuperTypography.current.body)
        }
        // With onClick null, the radio button has no touch handling of its own, so every tap goes
        // to the row's selectable.
        RadioButton(selected = isSelected, onClick = null)
    }
}
