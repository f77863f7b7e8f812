package tosactions

import app.ui.action2.Action

/**
 * What the contest terms sheet reports to its view model.
 */
sealed class ContestTosAction(actionId: String) : Action(actionId) {
    /** The terms document has been fetched and is on screen. */
    object PageLoaded : ContestTosAction("PageLoaded")
}
