/*
 * Draws a screen's bottom bar: a surface with the primary background, 8dp elevation and rounded
 * top corners. It holds one full-width primary button that shows the label, follows the enabled
 * flag and calls the command when tapped.
 */
package buttons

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
import ui.button.ButtonStyle
import ui.button.TextButton

/**
 * A screen's bottom bar whose one primary button calls [primaryActionCommand] (where commandActionBar
 * dispatches an action): it shows [primaryActionLabel] and is enabled while [primaryActionEnabled].
 */
@Composable
fun actionBar(
    modifier: Modifier = Modifier,
    primaryActionCommand: () -> Unit,
    primaryActionLabel: String,
    primaryActionEnabled: Boolean,
) {
    val sizes = LocalSuperSizes.current
    // Only the top corners are rounded, with the large spacing size as their radius; the bottom
    // corners stay square.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = sizes.spacing.large, topEnd = sizes.spacing.large),
        color = LocalSuperColors.current.background.primary,
        elevation = 8.dp,
    ) {
        // navigationBarsPadding comes before the inner padding, so the button first clears the
        // system navigation bar and then gets medium spacing on every side.
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(sizes.spacing.medium)) {
            // The button's height is fixed by the theme's button height rather than by its
            // content.
            TextButton(
                modifier = Modifier.fillMaxWidth().height(sizes.components.buttonHeight),
                buttonType = ButtonStyle.Primary,
                enabled = primaryActionEnabled,
                text = primaryActionLabel,
                onClick = primaryActionCommand,
            )
        }
    }
}
