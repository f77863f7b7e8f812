/*
 * Shows a pill-shaped text button whose label and click handler come from the caller, with the
 * theme's primary container as its background and primary main as its text color.
 */
package app.dashboard2

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors

@Composable
fun RightActionText(
    modifier: Modifier = Modifier,
    rightActionText: String,
    onActionClicked: () -> Unit,
) {
        TextButton(
            onClick = { onActionClicked() },
            modifier = modifier.clip(CircleShape).defaultMinSize(minWidth = 81.dp, minHeight = 40.dp),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = LocalSuperColors.current.primary.container,
                contentColor = LocalSuperColors.current.primary.main
            )
        ) {
            Text(rightActionText)
        }
}
