/*
 * Turns a string callback into an OpenLink action on the dispatcher, so the page's "action_button"
 * bridge can open the link it passes.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.ui

import app.ui.action2.ActionDispatcher
import actions.Action as PromotionalWebViewAction

class ActionButtonHandler(val actionDispatcher: ActionDispatcher) : (String) -> Unit {
    override fun invoke(link: String) {
        actionDispatcher.dispatch(PromotionalWebViewAction.OpenLink(url = link))
    }
}
