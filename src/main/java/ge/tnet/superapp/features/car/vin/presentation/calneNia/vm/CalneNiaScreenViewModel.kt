/*
 * Holds the screen state for checking a VIN code and buying its report. The code is read from the
 * saved navigation argument and seeds both the screen args and the uiState flow, then a check is
 * dispatched straight away. onAction updates uiState in place for typed codes and provider picks,
 * and runs the check and purchase steps in viewModelScope. showAlert turns an alert type into a
 * snackbar action.
 */
package ge.tnet.superapp.features.car.vin.presentation.calneNia.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers as ConfigProvider
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.VinCodeDetailsStateModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.VinProviderStateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vin.repository.CarVinRepository
import purchase.PurchaseAction.CheckVinCodeAction
import purchase.PurchaseAction.InitiatePurchaseAction
import purchase.PurchaseAction.SelectVinCodeProvider as SelectVinCodeProviderAction
import purchase.PurchaseAction.ShowAlertSnackBar as ShowAlertAction
import purchase.PurchaseAction.VinCodeInput as VinCodeInputAction
import car.vin.summary.checkVinCode
import validation.isSeventeenChars
import car.vin.summary.initiatePurchase
import app.navigation.decodeUrlArgument
import strings.StringProvider
import auth.token.TokenHolder
import vin.VinSummaryScreenState
import calnenia.CalneNiaScreenArgs

class CalneNiaScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val configProvider: ConfigProvider,
    val repository: CarVinRepository,
    val tokenHolder: TokenHolder,
    val stringProvider: StringProvider,
) : SuperViewModel(actionDispatcher) {

    val vinInput: CalneNiaScreenArgs
    val uiState: MutableStateFlow<VinSummaryScreenState>

    init {

        // A missing argument yields an empty code rather than null, so the args and the state
        // below can always be built.
        val vinCode = savedStateHandle.get<String>("vinCode")?.decodeUrlArgument() ?: ""

        vinInput = CalneNiaScreenArgs(vinCode = vinCode)
        uiState = MutableStateFlow(
            VinSummaryScreenState(
                vinCode = vinCode
            )
        )

        // This runs after both vals are assigned, so anything that handles the check already finds
        // uiState set.
        actionDispatcher.dispatch(CheckVinCodeAction)
    }

    /**
     * The title is the same for every type; only ERROR gets a description and the alert icon,
     * while any other type gets a null description and the done icon.
     */
    fun showAlert(type: AlertSnackBarType) {
        val title = stringProvider.getString(R.string.error_alert)
        val description = when (type) {
            AlertSnackBarType.ERROR -> stringProvider.getString(R.string.payments_error_state_desc)
            else -> null
        }
        val icon = when (type) {
            AlertSnackBarType.ERROR -> R.drawable.ic_alert
            else -> R.drawable.ic_done
        }
        actionDispatcher.dispatch(ShowAlertAction(title, description, icon, type))
    }


    /**
     * Returns null for the four actions handled here, and returns any other action unchanged so
     * this ViewModel leaves it unhandled.
     */
    override fun onAction(action: Action): Action? {
        when (action) {


            is CheckVinCodeAction -> {
                viewModelScope.launch {
                    checkVinCode()
                }

            }

            is VinCodeInputAction -> {
                // For example, a 17-character entry turns the check button on, and deleting one
                // character turns it off again.
                uiState.update {
                    it.copy(
                        vinCode = action.value,
                    ).let { updated ->
                        // the check button depends on the newly entered code
                        updated.copy(
                            checkButtonIsEnabled = updated.vinCode.isSeventeenChars(),
                        )
                    }
                }
            }

            is SelectVinCodeProviderAction -> {
                uiState.update { oldData ->

                    val updatedProviders =
                        oldData.vinProviders.map { cur -> cur.copy(provider = cur.provider.copy(isSelected = cur.provider.id == action.selectedId)) }

                    // The price comes from the first match. If no provider has that id, every
                    // provider ends up unselected and the price becomes an empty string, while
                    // selectedProviderId still takes the new id.
                    oldData.vinProviders.find { it.provider.id == action.selectedId }.let {

                        oldData.copy(
                            vinProviders = updatedProviders,
                            selectedProviderPrice = it?.provider?.price ?: "",
                            selectedProviderId = action.selectedId,
                        )

                    }

                }

            }

            is InitiatePurchaseAction -> {
                // The purchase runs in viewModelScope, so it is cancelled when the ViewModel is
                // cleared.
                viewModelScope.launch {
                    initiatePurchase()
                }
            }

            else -> return action
        }


        return null
    }



}
