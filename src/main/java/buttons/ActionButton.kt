package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.action2.ActionButtonModel
import app.ui.actionbar.commandActionBar

/**
 * A screen's bottom action given as data: the primary button shows the model's label, is enabled
 * with it and dispatches its action; [icon] is drawn in the bar above the button.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    model: ActionButtonModel,
    icon: @Composable () -> Unit = {},
) {
    commandActionBar(modifier = modifier, action = model, additionalContent = icon)
}
