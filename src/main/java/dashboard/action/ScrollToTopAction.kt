/*
 * Single-case sealed action whose object ScrollToTopDefault carries the ScrollToTopAction id.
 */
package dashboard.action

import app.ui.action2.Action

sealed class ScrollToTopAction : Action(actionId = "ScrollToTopAction") {
    object ScrollToTopDefault : ScrollToTopAction()
}
