/*
 * Returns a callback that, like ClearPasscodeAction, dispatches LogoutUser on each call.
 */
package app.passcode.ui

import app.ui.action2.ActionDispatcher
import app.payment.action.ScreenAction.LogoutUser as LogoutUserAction

internal fun ClosePasscodeAction(viewModel: ActionDispatcher): () -> Unit = { viewModel.dispatch(LogoutUserAction) }
