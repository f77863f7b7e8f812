package ge.tnet.superapp.components

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import auth.token.TokenHolder
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the session the whole tree is built for. The token is read again after every action that
 * reaches the view model, so a sign-out that ended it rebuilds the tree once. A sign-in keeps the
 * tree: its own flow goes on in it (the success screen, then back to where it started).
 */
class RootViewModel(
    actionDispatcher: ActionDispatcher,
    private val tokenHolder: TokenHolder,
) : SuperViewModel(actionDispatcher) {

    private val _session = MutableStateFlow(tokenHolder.getSessionToken(true))
    val session: StateFlow<String?> = _session.asStateFlow()

    override fun onAction(action: Action): Action? {
        if (tokenHolder.getSessionToken(true) == null) _session.value = null
        return action
    }
}
