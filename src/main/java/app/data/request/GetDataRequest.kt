package app.data.request

import app.ui.action2.Action

/**
 * A request to load a screen's data again. ForceRefresh(true) skips cached data; the dashboard
 * sends ForceRefresh(false) when it starts, and sign-in, success and retry paths send
 * ForceRefresh(true).
 */
sealed class GetDataRequest(id: String) : Action(id) {
    data class ForceRefresh(val forceRefresh: Boolean) : GetDataRequest("ForceRefresh")
}
