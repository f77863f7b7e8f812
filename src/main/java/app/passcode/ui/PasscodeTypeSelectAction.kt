/*
 * Returns a callback that wraps each NumPadKey it receives in an OnNumPadClicked action and
 * dispatches it.
 */
package app.passcode.ui

import app.ui.action2.ActionDispatcher
import app.payment.action.ScreenAction.OnNumPadClicked as OnNumPadClickedAction
import app.numpad2.InAppNumPadKey as NumPadKey

internal fun PasscodeTypeSelectAction(viewModel: ActionDispatcher): (NumPadKey) -> Unit =
    { type -> viewModel.dispatch(OnNumPadClickedAction(type)) }
