/*
 * Defines the two account selection actions; each carries the chosen AccountAPIModel and passes a
 * fixed action id to Action.
 */
package bu

import app.ui.action2.Action
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel

sealed class AccountSelectionAction(actionId: String) : Action(actionId) {
    data class SelectAccount(val account: AccountAPIModel) : AccountSelectionAction("SelectAccount")
    data class ConfirmEmailSelection(val account: AccountAPIModel) :
        AccountSelectionAction("ConfirmEmailSelection")
}
