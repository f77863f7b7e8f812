/*
 * Draws a screen's bottom bar as a raised surface with rounded top corners, and sends its single
 * primary button's click into the composition's action dispatcher. Any extra content from the
 * caller is stacked above the button in the same padded column.
 */
package app.ui.actionbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionDispatcher
import ui.button.ButtonStyle
import ui.button.TextButton

/**
 * The bottom bar of a screen: optional content above one primary button. The button shows the
 * command's label, is enabled only while both the command and [isEnabled] allow it, and dispatches
 * the command's action.
 */
@Composable
fun commandActionBar(
    modifier: Modifier = Modifier,
    action: CommandAction,
    isEnabled: Boolean = true,
    additionalContent: (@Composable () -> Unit)? = null,
) {
    // This is read during composition, so a bar placed outside a dispatcher provider fails as soon
    // as it first composes, not on its first tap.
    val actionDispatcher = LocalActionDispatcher.current
    val sizes = LocalSuperSizes.current
    // Only the top corners are rounded, with the theme's large spacing as the radius, so the bar
    // meets the bottom edge of the screen square.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = sizes.spacing.large, topEnd = sizes.spacing.large),
        color = LocalSuperColors.current.background.primary,
        elevation = 8.dp,
    ) {
        // The navigation bar inset keeps the button clear of the system bar, and the medium
        // padding is added on top of that inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = sizes.spacing.medium, vertical = sizes.spacing.medium),
        ) {
            // Nothing is drawn or reserved here when no extra content is given.
            additionalContent?.invoke()
            // Both flags must be true; for example, an enabled command with isEnabled false gives
            // a disabled button. The click dispatches the command's wrapped action, not the
            // command itself.
            TextButton(
                modifier = Modifier.fillMaxWidth().height(sizes.components.buttonHeight),
                buttonType = ButtonStyle.Primary,
                enabled = action.enabled && isEnabled,
                text = action.label,
                onClick = { actionDispatcher.dispatch(action.action) },
            )
        }
    }
}
