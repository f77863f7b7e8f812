/*
 * Callback for the "share" bridge; the page's string is sent as the payload of a Share action.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.ui

import app.ui.action2.ActionDispatcher
import actions.Action as PromotionalWebViewAction

class ShareActionHandler(val actionDispatcher: ActionDispatcher) : (String) -> Unit {
    override fun invoke(link: String) {
        actionDispatcher.dispatch(PromotionalWebViewAction.Share(link))
    }
}
