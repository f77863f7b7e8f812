/*
 * Fetches additional checkout data for the current payment id, then folds the result into the view
 * model's UI state and reports the outcome through onStateChange. On success, the sections,
 * products, details, pay flags and amount are rebuilt from the response, and the old and new
 * payload lists are merged. On failure, the state records the error, its destination and a
 * message. The callback fires after the state update on success, but before it on failure.
 */
package app.checkout.presentation

import app.checkout.ErrorStateDestination
import app.checkout.mapping.CheckoutDetailsMapper
import text.links.orIfBlank
import ge.tnet.superapp.R as LocalizationR
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsPayLoadModel
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class CheckoutAdditionalDataCoroutine(
    private val viewModel: CheckoutScreenViewModel,
    private val additionalData: Map<String, String>,
    private val onStateChange: (UiState) -> Unit,
) {
    suspend operator fun invoke() {
        // Only the repository call runs on the IO dispatcher. The success and failure branches,
        // and their state updates, run back on the caller's context.
        withContext(viewModel.dispatchers.io) {
            viewModel.repository.checkoutAdditionalData(
                checkoutId = viewModel.uiState.value.paymentId,
                queryMap = additionalData,
            )
        }.onSuccess { response ->
            viewModel.uiState.update { current ->
                // Values from the new payload replace existing ones with the same key
                val payload = current.payload.associateTo(mutableMapOf()) { it.key to (it.value ?: "") }
                // Null values become empty strings. For example, existing {a=1, b=2} with response
                // {b=3, c=null} gives {a=1, b=3, c=""}, and keys keep first-insertion order from
                // mutableMapOf.
                response.payload.forEach { payload[it.key] = it.value ?: "" }
                current.copy(
                    uiState = UiState.OK,
                    inputs = CheckoutDetailsMapper.toInformationSections(response, false),
                    products = CheckoutDetailsMapper.toProductItems(response),
                    details = CheckoutDetailsMapper.toAdditionalDataSections(response),
                    payload = payload.map { (key, value) -> CheckoutDetailsPayLoadModel(key, value) },
                    isMockedDataDisplayed = false,
                    canPay = response.canPay,
                    isGooglePay = CheckoutDetailsMapper.hasGooglePay(response),
                    fullAmount = response.fullAmount,
                )
            }
            onStateChange(UiState.OK)
        }.onFailure { e ->
            onStateChange(UiState.Error(e))
            // A blank message falls back to the localized error text; a null message leaves
            // errorMessage null.
            viewModel.uiState.update { current ->
                current.copy(
                    uiState = UiState.Error(e),
                    errorStateDestination = ErrorStateDestination.CHECKOUT_ADDITIONAL_DATA,
                    errorMessage = e.message?.orIfBlank { viewModel.appContext.getString(LocalizationR.string.payments_error_state_desc) },
                )
            }
        }
    }
}
