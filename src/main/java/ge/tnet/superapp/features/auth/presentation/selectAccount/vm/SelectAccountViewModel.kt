/*
 * Holds an account-picker screen's list of accounts and the one currently chosen. The list comes
 * from the "accounts" saved-state entry, and construction fails with NullPointerException when
 * that entry is missing. Choosing an account only updates the state. Confirming pops the back
 * stack and returns the action so later handlers still receive it; SignInScreenViewModel, for one,
 * reads the confirmed account from it.
 */
package ge.tnet.superapp.features.auth.presentation.selectAccount.vm

import app.navigation.decodeUrlArgument
import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel

import auth.account.select.SelectAccountScreenState

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction

import bu.AccountSelectionAction

class SelectAccountViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher
) : SuperViewModel(actionDispatcher) {

    init {
        // navigation arguments this screen does not use are still read and decoded
        with(savedStateHandle) {
            get<String>("userIdentifier")?.let { it.decodeUrlArgument() }
            get<String>("destination")?.let { it.decodeUrlArgument() }
            get<String>("popUpToRoute")?.let { it.decodeUrlArgument() }
        }
    }

    /**
     * A single account is preselected. For example, a list of one gives that account, while a list
     * of two gives null until the user picks one.
     */
    val state = MutableStateFlow(
        savedStateHandle.get<ArrayList<AccountAPIModel>>("accounts")?.let {
            SelectAccountScreenState(
                accounts = it,
                selectedAccount = if (it.size == 1) it.first() else null,
                uiState = UiState.OK
            )
        } ?: throw NullPointerException("parcel value not found")
    )

    /**
     * Does nothing.
     */
    fun onStart() {}

    override fun onAction(action: Action) = when (action) {
        is AccountSelectionAction.ConfirmEmailSelection -> {
            // Navigation happens first, and the action is then returned rather than consumed.
            actionDispatcher.dispatch(PopBackStackAction)
            action
        }

        is AccountSelectionAction.SelectAccount -> {
            // The chosen account replaces any earlier choice; the code does not check that it
            // belongs to the list.
            state.update {
                it.copy(
                    selectedAccount = action.account
                )
            }
            null
        }

        else -> action
    }
}
