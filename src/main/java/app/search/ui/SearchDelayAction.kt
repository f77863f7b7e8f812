/*
 * Waits 400 milliseconds, then dispatches a back-stack pop through the given dispatcher.
 */
package app.search.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import kotlinx.coroutines.delay

suspend fun searchDelayAction(callback: ActionDispatcher) {
    delay(400)
    callback.dispatch(PopBackStackAction)
}
