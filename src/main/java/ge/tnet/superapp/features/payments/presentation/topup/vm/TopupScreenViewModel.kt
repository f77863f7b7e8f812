/*
 * Keeps the top-up form in one state flow and turns UI actions into state changes, navigation or a
 * repository call. Amount and phone input each normalise their value, clear messages and recompute
 * whether the form can be submitted. A confirm action with no input clears errors and, only when
 * both fields are valid, navigates to the card picker with the TOP_UP launch point. When a card is
 * chosen for that launch point, the model shows loading and calls fillPhone in the background. It
 * then returns to OK. The expected order is input first, then confirm, then card selection.
 */
package ge.tnet.superapp.features.payments.presentation.topup.vm

import androidx.lifecycle.viewModelScope
import app.navigation.actions2.BankingCardSelectedAction.BankingCardSelected as BankingCardSelectedWithDetails
import app.navigation.args.GalviZaPickerRoutes
import app.navigation.args.GalviZaPickerDefaults
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import kotlinx.coroutines.Dispatchers
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment3.ConfirmPayment
import state.TopupUiState
import topup.TopupRepository
import util.validation.isPhoneNumber

class TopupScreenViewModel internal constructor(
    actionDispatcher: ActionDispatcher,
    private val dependency: TopupRepository,
) : SuperViewModel(actionDispatcher = actionDispatcher) {

    /**
     * Every handler changes this through update with a copy of the current value, so fields it
     * does not name, such as the phone during amount input, are kept.
     */
    val uiState = MutableStateFlow(TopupUiState())
    /**
     * Returns null when this model consumed the action. Otherwise it returns the action itself,
     * which covers unknown actions and card selections for other launch points.
     */
    override fun onAction(action: Action): Action? {
        var unhandled: Action? = action
        when (action) {
            is ConfirmPayment.AmountInput -> {
                uiState.update { current ->
                    // A comma is taken as decimal separator unless a dot is present, in which case
                    // commas are grouping and dropped; with more than one dot all dots are dropped
                    val amount = action.amount?.toString().orEmpty()
                        .let { if (it.contains('.')) it.replace(",", "") else it.replace(",", ".") }
                        .let {
                            // For example, "12,5" becomes "12.5" and "1,000.50" becomes "1000.50".
                            if (it.count { ch -> ch == '.' } > 1) it.replace(".", "")
                            else it
                        }
                    // The new amount is passed explicitly because uiState.value still holds the
                    // old amount inside update. The phone comes from the current state.
                    current.copy(
                        amount = amount,
                        message = null,
                        uiState = UiState.OK,
                        isSubmittable = isSubmittable(amount = amount)
                    )
                }
                return null
            }

            is ConfirmPayment.PhoneNumberInput -> {
                uiState.update {
                    // The new phone is passed for the same reason. The amount default is read from
                    // the current state.
                    it.copy(
                        phone = action.phoneNumber, error = null, uiState = UiState.OK,
                        isSubmittable = isSubmittable(phone = action.phoneNumber)
                    )
                }
                return null
            }

            is ConfirmPayment.NoInput -> {
                uiState.update {
                    // Errors and messages are cleared even when the form is not submittable and
                    // nothing else happens.
                    it.copy(error = null, message = null)
                }
                // This checks the current state, so confirming with "abc" as the amount returns
                // here without navigating.
                if (!isSubmittable()) return null
                actionDispatcher.dispatch(
                    NavigateAction(
                        with(GalviZaPickerRoutes) { GalviZaPickerDefaults.galviZaPickerRoute(
                            GalviZaLaunchPointType.TOP_UP
                        ) }
                    )
                )
                return null
            }

            is BankingCardSelectedWithDetails -> {
                // Any other launch point leaves unhandled set to the action, so it is returned to
                // the caller.
                if (action.launchPoint == GalviZaLaunchPointType.TOP_UP) {
                    uiState.update { current ->
                        current.copy(uiState = UiState.Loading)
                    }
                    // The coroutine reads phone and amount from uiState when it runs, not when the
                    // card was selected.
                    viewModelScope.launch(Dispatchers.Default) {
                        try {
                            // If the amount does not parse, fillPhone is skipped, but the finally
                            // block still ends the loading state.
                            uiState.value.amount.toDoubleOrNull()?.let { amount ->
                                dependency.fillPhone(uiState.value.phone.orEmpty(), amount, action.bankingCardId)
                            }
                        } finally {
                            // This runs whether fillPhone returns or throws, so the screen does
                            // not stay in Loading.
                            uiState.update { it.copy(uiState = UiState.OK) }
                        }
                    }
                    unhandled = null
                }
            }
        }
        return unhandled
    }

    private fun isSubmittable(
        phone: String? = uiState.value.phone,
        amount: String = uiState.value.amount,
    ) = phone.orEmpty().isPhoneNumber() && amount.toDoubleOrNull() != null
}
