/*
 * Callback for the "dismiss" bridge; it ignores the string argument and dispatches a Dismiss
 * action on every call.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.ui

import app.ui.action2.ActionDispatcher
import actions.Action as PromotionalWebViewAction

class DismissActionHandler(val actionDispatcher: ActionDispatcher): (String) -> Unit {
    override fun invoke(it: String){
        actionDispatcher.dispatch(PromotionalWebViewAction.Dismiss)
    }
}
