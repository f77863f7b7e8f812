package app.ui.errorstate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import ge.tnet.superapp.R

/**
 * A screen-sized error (or empty) state: art, title, description and, only when [action] is
 * given, one button that shows the action's label and dispatches its action.
 */
@Composable
fun ErrorStateScreen(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_warning_gradient,
    iconUrl: String? = null,
    title: String = stringResource(R.string.error_state_screen_state_title),
    description: String = stringResource(R.string.error_state_screen_desc),
    action: CommandAction? = null,
) {
    ErrorState(
        modifier = modifier,
        icon = icon,
        iconUrl = iconUrl,
        title = title,
        description = description,
        primaryAction = action,
        // ErrorState hides a button while its flag is true: no action, no button.
        primaryEnabled = action == null,
        secondaryAction = null,
        secondaryEnabled = true,
    )
}
