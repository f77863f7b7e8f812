package app.auth.accountselect

import bu.AccountSelectionAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel

/**
 * Created once per listed account, so each item dispatches selection of its own account.
 */
internal class AccountSelectHandler(
    val dispatcher: ActionDispatcher,
    val account: AccountAPIModel
): (Boolean) -> Unit {

    // The selection state passed by the item is ignored; tapping always selects this account.
    override fun invoke(selected: Boolean) {
        dispatcher.dispatch(AccountSelectionAction.SelectAccount(account))
    }

}
