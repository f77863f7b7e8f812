package app.ui.components

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's checkbox: the accent fill when checked; unchecked it shows only its frame, drawn in
 * [borderColor] (the material box has one colour for an unchecked box, its frame), or
 * [uncheckedColor] when no border colour is given. A tap reports the new checked value.
 */
@Composable
fun SuperCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    checkedColor: Color,
    uncheckedColor: Color,
    borderColor: Color = Color.Unspecified,
    onCheckedChange: (Boolean) -> Unit,
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = checkedColor,
            uncheckedColor = if (borderColor != Color.Unspecified) borderColor else uncheckedColor,
        ),
    )
}
