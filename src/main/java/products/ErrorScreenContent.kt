/*
 * Renders an error screen by resolving the title and description string resources and passing
 * them, with the icon resource and action, to ErrorState inside a Box.
 */
package products

import app.ui.action2.CommandAction
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.errorstate.ErrorState
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    titleRes: Int,
    descriptionRes: Int,
    iconRes: Int,
    action: CommandAction,
) {
    Box(
        modifier = modifier,
    ) {
        // The test tag sits on ErrorState, not on the outer Box, which carries the caller's
        // modifier.
        ErrorState(
            modifier = Modifier.testTag("error-screen-error"),
            icon = iconRes,
            title = stringResource(titleRes),
            description = stringResource(descriptionRes),
            primaryAction = action,
        )
    }
}
