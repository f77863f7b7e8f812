/*
 * Draws a display-only checkbox whose checked state and toggling belong to the caller, since it
 * handles no clicks. The outer box dims the whole control when disabled. Inside it, a rounded
 * square takes its border color from `checked`, and the check icon from CheckIconSlots fades in
 * and out within that square.
 */
package app.ui.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import theme.AppTheme

@Composable
fun AnimatedCheckBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    alpha: Float = 0.4f,
) {
    // The `alpha` argument applies only when disabled; with the defaults, enabled=false draws at
    // 0.4 opacity and enabled=true at full opacity.
    Box(
        modifier = modifier.alpha(
            alpha = if (enabled) 1f else alpha
        ),
        contentAlignment = Alignment.Center
    ) {
        val size = AppTheme.sizes.components.checkBoxSize
        val checkedColor = if (checked) AppTheme.colors.checkBox.checkedColor
        else AppTheme.colors.checkBox.uncheckedColor
        // The checkBoxSize theme value is used here as the border stroke width, not as the size of
        // the square.
        val border = BorderStroke(size, checkedColor)

        Box(
            Modifier
                .border(border, RoundedCornerShape(AppTheme.sizes.cornerRadius.extraSmall))
                .size(AppTheme.sizes.components.iconPadding),
            Alignment.Center
        ) {
            // The clip uses the same corner radius as the border, so the icon's filled background
            // stays inside the rounded corners. When `checked` turns false, the icon stays
            // composed until fadeOut finishes.
            AnimatedVisibility(
                visible = checked,
                modifier = Modifier
                    .clip(RoundedCornerShape(AppTheme.sizes.cornerRadius.extraSmall))
                    .size(AppTheme.sizes.components.iconPadding),
                enter = fadeIn(),
                exit = fadeOut()
            ) { CheckIconSlots.checkIcon(this) }
        }
    }
}
