package commandbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.action2.CommandAction
import app.ui.actionbar.commandActionBar

/**
 * A screen's bottom bar with one command button (app.ui.actionbar's commandActionBar), as the checkout
 * and the railway screens call it. While [loading] the button is disabled; [trailingContent] (the
 * checkout's countdown) is drawn with the button. [gpay] marks a Google Pay payment: the wallet's own
 * button (app.ui.PayButton) needs play-services-wallet, which no registry serves, so the plain
 * button stands for it and dispatches the same command.
 */
@Composable
fun CommandActionBar(
    modifier: Modifier = Modifier,
    action: CommandAction,
    loading: Boolean = false,
    gpay: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    commandActionBar(
        modifier = modifier,
        action = action,
        isEnabled = !loading,
        additionalContent = trailingContent,
    )
}
