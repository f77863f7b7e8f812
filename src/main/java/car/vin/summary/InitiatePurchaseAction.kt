/*
 * Starts a VIN report purchase for the CalneNia view model. Without a token it only navigates to
 * CalneNiaScreen. Otherwise it calls repository.initializeCheckout on the configured dispatcher
 * with the VIN, requestId and selectedProviderId that checkVinCode left in state. It then
 * navigates to checkout or shows an error snackbar.
 */
package car.vin.summary

import app.core.errors.GenericException
import app.navigation.args.CheckoutScreenRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.car.vin.presentation.calneNia.vm.CalneNiaScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.navigation.encodeUrlArgument
import routes.toRoute

suspend fun CalneNiaScreenViewModel.initiatePurchase() {

    // With no usable token (including one withheld while the phone is unverified), the user is
    // routed to CalneNiaScreen with the encoded VIN. No checkout starts.
    if (tokenHolder.getToken(false) == null) {
        // The VIN is URL-encoded so that characters in it cannot break the query string of the
        // route.
        val redirectTo =
            ("CalneNiaScreen?vinCode=" + vinInput.vinCode.encodeUrlArgument()).toRoute()
        actionDispatcher.dispatch(
            NavigateAction(destination = redirectTo)
        )
        return
    }

    // purchaseButtonIsEnabled is true only while the request runs, since both outcomes set it back
    // to false.
    uiState.update { state ->
        state.copy(
            purchaseButtonIsEnabled = true,
            hasNoInternetConnection = false
        )
    }

    withContext(configProvider.dispatcher) {
        repository.initializeCheckout(
            vinCode = uiState.value.vinCode,
            requestId = uiState.value.requestId,
            vinProvider = uiState.value.selectedProviderId
        )
    }
        .onSuccess { result ->
            uiState.update { state ->
                state.copy(
                    purchaseButtonIsEnabled = false
                )
            }
            // A null or empty paymentId counts as failure: there is no navigation, only an error
            // alert.
            if (!result.paymentId.isNullOrEmpty()) {
                // The checkout route carries the payment id together with
                // CardProcessingType.VIN_CODE.
                val redirectTo = CheckoutScreenRoute
                    .buildRoute(
                        paymentId = result.paymentId,
                        cardProcessingType = CardProcessingType.VIN_CODE,
                    )
                actionDispatcher.dispatch(
                    NavigateAction(destination = redirectTo)
                )
            } else {
                showAlert(AlertSnackBarType.ERROR)
            }

        }
        .onFailure {
            // As in checkVinCode, a GenericException marks lost connectivity, and only other
            // errors show the alert below.
            val hasNoInternetConnection = it is GenericException
            uiState.update { state ->
                state.copy(
                    purchaseButtonIsEnabled = false,
                    hasNoInternetConnection = hasNoInternetConnection
                )
            }

            with(hasNoInternetConnection) {
                if (!this) {
                    showAlert(AlertSnackBarType.ERROR)
                }
            }
        }
}
