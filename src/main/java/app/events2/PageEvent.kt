/*
 * Page-level actions that each pass a fixed action ID string to Action; HandleEvent and
 * ShowAlertSnackBar also carry payload text.
 */
package app.events2

import app.ui.action2.Action

sealed class PageEvent(actionID: String?) : Action(actionID) {

    object PageIsReady : PageEvent("PageIsReady")
    data class HandleEvent(val data: String) : PageEvent("HandleEvent")
    data class ShowAlertSnackBar(val title: String) : PageEvent("ShowAlertSnackBar")
}
