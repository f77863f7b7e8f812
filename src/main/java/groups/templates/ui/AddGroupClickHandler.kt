/*
 * Dispatches a MelsaRixAction.PullRefresh each time it is invoked; nothing is added directly.
 */
package groups.templates.ui

import app.ui.action2.ActionDispatcher
import melsarix.MelsaRixAction
import kotlin.jvm.functions.Function0

class AddGroupClickHandler(private val events: ActionDispatcher) : Function0<Unit> {
    override fun invoke() {
        events.dispatch(MelsaRixAction.PullRefresh)
    }
}
