/*
 * Closed set of screen actions, each passing a fixed id string to Action; only the num-pad one
 * carries data, the pressed key.
 */
package app.payment.action

import app.numpad2.InAppNumPadKey as NumPadInput
import app.ui.action2.Action

sealed class ScreenAction(actionId: String? = null) : Action(actionId) {

    object OpenPermissionsScreen : ScreenAction("OpenPermissionsScreen")

    object LogoutUser : ScreenAction("LogoutUser")

    data class OnNumPadClicked(val type: NumPadInput) : ScreenAction("OnNumPadClicked")
}
