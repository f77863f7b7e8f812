package actions

import app.ui.action2.Action

/**
 * Asks for a web page to be opened; the checkout options' terms link sends it with the link's
 * address.
 */
data class OpenUrlAction(val url: String) : Action("OpenUrl")
