/*
 * Callback for the "messenger" bridge that forwards the page's string as the data of a
 * MessengerTextUs action.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.ui

import app.ui.action2.ActionDispatcher
import actions.Action as PromotionalWebViewAction

class MessengerActionHandler(val actionDispatcher: ActionDispatcher) : (String) -> Unit {
    override fun invoke(link: String) {
        actionDispatcher.dispatch(PromotionalWebViewAction.MessengerTextUs(data = link))
    }
}
