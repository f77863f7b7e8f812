/*
 * Saves the current calculator result to fuel history. Without a token it dispatches navigation to
 * onboarding and stops. Otherwise SaveToHistoryRequest calls the repository on the navigator's
 * dispatcher, using the selected item and discount from the view model's state. Success dispatches
 * a notification-count increase, and failure re-enables the number pad and shows an error snack
 * bar.
 */
package petrol.calculator

import app.navigation.actions3.IncreaseNotificationCountAction
import app.navigation.formatRoute
import app.petrol.FuelHistoryScreen
import app.petrol.route
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryResponse
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class SaveToHistoryContinuation(
    private val model: PetrolCalculatorScreenViewModel,
    private val liters: String,
    private val amount: String,
) {
    suspend operator fun invoke() {
        // Without a token the user is sent to onboarding with the calculator route
        if (model.tokenHolder.getToken(false) == null) {
            // The route template lists every calculator argument as a placeholder, and
            // NavigateAction carries it as the destination next to the onboarding route.
            val routeToRegister =
                formatRoute("PetrolCalculatorScreen?bottomBarType={bottomBarType},selectedPetrolId={selectedPetrolId},historyItemId={historyItemId},showBottomBar={showBottomBar},isEditMode={isEditMode},isSelfServiceMode={isSelfServiceMode},showBackButton={showBackButton}")
            val action =
                NavigateAction(
                    destination = routeToRegister,
                    onboardingRoute = "OnboardingScreen?destination={destination},popUpToRoute={popUpToRoute}",
                    popUpTo = true,
                )
            model.actionDispatcher.dispatch(action)
            // The pad is re-enabled on this early exit too, as on the failure path below.
            model.uiState.update { state ->
                state.copy(
                    numPadEnabled = true,
                )
            }
            return
        }
        val result = withContext(model.navigator.dispatcher) {
            SaveToHistoryRequest(
                model,
                liters,
                amount,
            ).invoke()
        }
        if (result.isSuccess) {
            FuelHistoryScreen.route()
            model.actionDispatcher.dispatch(IncreaseNotificationCountAction())
        }
        // Only a failed result reaches this block; a success leaves numPadEnabled unchanged.
        result.exceptionOrNull()?.let {
            model.uiState.update {
                it.copy(
                    numPadEnabled = true,
                )
            }
            model.showAlertSnackBar(
                message = model.stringProvider.getString(
                    R.string.petrol_calculator_failed_to_add_to_fuel_history
                ),
                type = AlertSnackBarType.ERROR
            )
        }
    }

    class SaveToHistoryRequest(
        private val model: PetrolCalculatorScreenViewModel,
        private val liters: String,
        private val amount: String,
    ) {
        /**
         * Empty liters or amount are sent as "0", and a null selected id as an empty string. For
         * example, with liters "" and amount "50", the call gets the id, "0", the discount and
         * "50".
         */
        suspend operator fun invoke(): Result<HistoryResponse> {
            return model.fuelHistoryRepository.addToHistory(
                model.uiState.value.selectedPetrolId.orEmpty(),
                liters.ifEmpty { "0" },
                model.uiState.value.discountAmount.toString(),
                amount.ifEmpty { "0" },
            )
        }
    }
}
