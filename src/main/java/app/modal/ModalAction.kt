/*
 * Three singleton modal actions, each passing its own name to Action as its id.
 */
package app.modal

import app.ui.action2.Action

sealed class ModalAction(actionId: String) : Action(actionId) {
    object CloseModal: ModalAction("CloseModal")
    object RemoveAccount: ModalAction("RemoveAccount")
    object FinishDeactivation: ModalAction("FinishDeactivation")
}
