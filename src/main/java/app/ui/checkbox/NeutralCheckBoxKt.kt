/*
 * Renders a three-state checkbox (unchecked, neutral, checked) that only reports taps. The caller
 * owns the state and picks the next one inside onClick. The outer box sets the touch target, shows
 * a placeholder while loading, handles clicks and dims the control when disabled. The inner
 * rounded square colors its border by state and fades the matching NeutralIconSlots icon in or
 * out.
 */
package app.ui.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import theme.AppTheme
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState

@Composable
fun NeutralCheckBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    state: NeutralCheckBoxState,
    alpha: Float = 0.4f,
    loading: Boolean,
    onClick: () -> Unit
) {

    // Remembered so the same interaction source survives recomposition. Passing it with indication
    // = null means taps show no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Box(
        modifier = modifier
            .size(AppTheme.sizes.components.checkBoxTouchSize)
            .defaultPlaceholder(
                loading,
                RoundedCornerShape(AppTheme.sizes.cornerRadius.extraSmall),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Checkbox
            ) {
                // Taps while disabled or loading still reach this handler, but they are dropped
                // here instead of being forwarded.
                if (enabled && !loading) {
                    onClick()
                }
            }
            .alpha(alpha = if (enabled) 1f else alpha),
        contentAlignment = Alignment.Center
    ) {

        val size = AppTheme.sizes.components.checkBoxSize
        // NEUTRAL and CHECKED both take the checked color, and only UNCHECKED uses the unchecked
        // color.
        val color = if (state != NeutralCheckBoxState.UNCHECKED)
            AppTheme.colors.checkBox.checkedColor
        else AppTheme.colors.checkBox.uncheckedColor

        val params = BorderStroke(size, color)

        // This shape is shared by the border and both clips, so the icon fill corners line up with
        // the border.
        val shape = RoundedCornerShape(AppTheme.sizes.cornerRadius.extraSmall)

        Box(
            modifier = Modifier
                .border(params, shape)
                .size(AppTheme.sizes.components.iconPadding),
            contentAlignment = Alignment.Center
        ) {

            // Only one of the two AnimatedVisibility blocks targets visible at a time, since state
            // equals at most one of these values. Going from NEUTRAL to CHECKED, the line fades
            // out while the check fades in, and both overlap at the center during the transition.
            AnimatedVisibility(
                visible = state == NeutralCheckBoxState.NEUTRAL,
                modifier = Modifier
                    .clip(shape)
                    .size(AppTheme.sizes.components.iconPadding),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                NeutralIconSlots.neutralIcon(this)
            }

            // Going from CHECKED to UNCHECKED, only this icon fades out; the border color switches
            // at once.
            AnimatedVisibility(
                visible = state == NeutralCheckBoxState.CHECKED,
                modifier = Modifier
                    .clip(shape)
                    .size(AppTheme.sizes.components.iconPadding),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                NeutralIconSlots.checkedIcon(this)
            }
        }
    }
}
