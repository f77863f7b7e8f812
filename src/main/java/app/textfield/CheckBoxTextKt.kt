/*
 * Draws a full-width clickable row made of an animated check box, a spacer and an underlined
 * caption. The caller owns the checked state. A tap anywhere on the row only calls
 * onCheckBoxClicked, and the box shows whatever checked value the caller passes back on
 * recomposition.
 */
package app.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.checkbox.AnimatedCheckBox
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
/**
 * Nothing here changes checked, which defaults to false. If the caller does not flip its own state
 * in onCheckBoxClicked, the box never changes.
 */
@Composable
fun CheckBoxText(
        modifier: Modifier = Modifier, text: String, checked: Boolean = false, onCheckBoxClicked: (() -> Unit),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            // The whole row toggles the check box, without a ripple.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Checkbox,
                onClick = { onCheckBoxClicked() },
            ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    ) {

        // Only size and checked are passed, so the box itself has no click handler and relies on
        // the row's clickable.
        AnimatedCheckBox(
            modifier = Modifier.size(LocalSuperSizes.current.component.checkBox),
            checked = checked,
        )

        Spacer(modifier = Modifier.width(LocalSuperSizes.current.spacing.checkBoxText))

        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = LocalSuperColors.current.text.secondary,
            textDecoration = TextDecoration.Underline,
            style = LocalSuperTypography.current.body,
        )
    }
}
