package app.passcode.ui

import app.ui.action2.ActionDispatcher
import app.payment.action.PasscodeAction.LogoutUserAction

/**
 * Returns a callback that dispatches LogoutUserAction on every call.
 */
private fun ClearPasscodeAction(viewModel: ActionDispatcher): () -> Unit = { viewModel.dispatch(LogoutUserAction) }
