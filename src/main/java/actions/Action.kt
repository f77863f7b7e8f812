/*
 * Defines a closed set of UI actions, each passing a fixed identifier string to the imported base
 * action. OpenLink uses the identifier ActionButton rather than its own name, so matching by
 * identifier needs that string.
 */
package actions

import app.ui.action2.Action as ActionBase
sealed class Action(
    actionId: String
) : ActionBase(actionId) {

    object Dismiss : Action(actionId = "Dismiss")

    object LoadingStarted : Action(actionId = "LoadingStarted")

    object LoadingEnded : Action(actionId = "LoadingEnded")

    data class OpenLink(val url: String) : Action(actionId = "ActionButton")

    data class MessengerTextUs(val data: String) : Action(actionId = "MessengerTextUs")

    data class RedirectToTos(val uri: String) : Action(actionId = "RedirectToTOS")

    data class Share(val data: String) : Action(actionId = "Share")

    data class RedirectToMessenger(val link: String) : Action(actionId = "RedirectToMessenger")
}
