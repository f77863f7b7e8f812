/*
 * Shows a text label with a click action by handing it to RightActionText, with a circle-shaped
 * placeholder modifier driven by enabled.
 */
package app.dashboard2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.extensions.defaultPlaceholder
@Composable
fun ClickableLabel(
    enabled: Boolean,
    text: String,
    onClick: () -> Unit
) {
    RightActionText(
        modifier = Modifier
            .defaultPlaceholder(enabled, CircleShape),
        rightActionText = text,
        onActionClicked = onClick
    )
}
