/*
 * Saves the calculator's current liters and amount as an edit of the history item. On success it
 * dispatches an edit event carrying the server response; on failure it shows an error snackbar.
 */
package petrol.calculator

import app.petrol.FuelUnit
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel
import kotlinx.coroutines.withContext
import petrol.history.events.HistoryEvent

internal suspend fun PetrolCalculatorScreenViewModel.editUserHistoryCoroutine() {
    val currentState = uiState.value
    // In liter mode the typed value is the liters and the computed value is the amount; otherwise
    // the two swap. For example, typing 40 liters gives ("40", calculatedAmount).
    val (liters, amount) = if (currentState.inputMode == FuelUnit.LITER) {
        currentState.mainInput to currentState.calculatedAmount
    } else {
        currentState.calculatedAmount to currentState.mainInput
    }

    // The save runs on the navigator's dispatcher, and the result handling resumes in the caller's
    // context.
    val result = withContext(navigator.dispatcher) { saveHistoryEntryCoroutine(liters, amount) }

    result
        .onSuccess { actionDispatcher.dispatch(HistoryEvent.EditSuccessful(it)) }
        .onFailure {
            showAlertSnackBar(
                stringProvider.getString(R.string.petrol_calculator_failed_to_add_to_fuel_history),
                AlertSnackBarType.ERROR,
            )
        }
}
