/*
 * Callback for the "tos" bridge that dispatches RedirectToTos with the link string the page passes
 * in.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.ui

import app.ui.action2.ActionDispatcher
import actions.Action as PromotionalWebViewAction

class TosActionHandler(val actionDispatcher: ActionDispatcher) : (String) -> Unit {
    override fun invoke(link: String) {
        actionDispatcher.dispatch(PromotionalWebViewAction.RedirectToTos(link))
    }
}
