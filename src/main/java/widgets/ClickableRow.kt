/*
 * Draws a horizontal row holding an AnimatedCheckBox and a title, where a tap anywhere on the row
 * reports through clicked with a ripple. The caller owns the checked state and must flip it inside
 * clicked, since the checkbox itself gets no click handler here. The enabled flag only feeds
 * defaultPlaceholder on both children; it does not switch the click off.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.checkbox.AnimatedCheckBox
import app.ui.extensions.defaultPlaceholder

@Composable
fun drawRow(
    modifier: Modifier,
    title: String,
    checked: Boolean,
    enabled: Boolean,
    clicked: () -> Unit,
) {
    //Universal layout for `selectable` action
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            enabled = true, onClick = { clicked() }
        )
    ) {
        AnimatedCheckBox(
            modifier = Modifier.defaultPlaceholder(
                enabled, shape = RoundedCornerShape(
                    LocalSuperImages.current.cornerRadius.placeholder
                )
            ),
            checked = checked,
        )
        Text(
            text = title, modifier = Modifier
                .padding(
                    start = LocalSuperImages.current.spacing.checkBoxText,
                )
                .defaultPlaceholder(
                    enabled, shape = RoundedCornerShape(
                        LocalSuperImages.current.cornerRadius.placeholder
                    )
                ),
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.bodyText3
        )
    }
}
