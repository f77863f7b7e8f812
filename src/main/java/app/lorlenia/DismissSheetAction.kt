/*
 * Callable that dispatches a PullRefresh groups action when invoked, then force-clears focus so
 * any focused field gives it up.
 */
package app.lorlenia

import androidx.compose.ui.focus.FocusManager
import app.ui.action2.ActionDispatcher
import editgroup2.GroupsAction

internal class DismissSheetAction(
    private val focusManager: FocusManager,
    private val messages: ActionDispatcher,
) : Function0<Unit> {
    override fun invoke() {
        messages.dispatch(
            GroupsAction.PullRefresh,
        )
        focusManager.clearFocus(true)
    }
}
