package app.passcode.ui

import app.ui.action2.ActionDispatcher
import app.payment.action.PasscodeAction.OnNumPadClickedAction
import app.numpad2.NumPadKey

/**
 * Each pressed key is dispatched as an OnNumPadClickedAction.
 */
private fun PasscodeTypeSelectAction(viewModel: ActionDispatcher): (NumPadKey) -> Unit =
    { type -> viewModel.dispatch(OnNumPadClickedAction(type)) }
