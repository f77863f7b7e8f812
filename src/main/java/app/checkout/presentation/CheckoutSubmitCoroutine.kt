/*
 * Submits checkout for the current payment off the caller's context and turns the outcome into
 * payment state or navigation. A response with additional data marks the state OK and navigates to
 * a payment route; one without it opens the checkout screen. On failure, field errors from payment
 * exceptions are written into the matching inputs, advanced and global errors switch the state to
 * an error with a message, cancellation is ignored, and any other failure also opens the checkout
 * screen.
 */
package app.checkout.presentation

import app.storage.createPaymentRoute
import app.core.errors.AdvancedErrorException
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel
import ge.tnet.superapp.features.payment.exeption.PaymentException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import text.links.orIfBlank
import app.error.GlobalErrorException
import app.ui.action2.NavigateAction

suspend fun CheckoutScreenViewModel.submitCheckout(requestParams: Map<String, String>) {
    // The value returned from this block is handled by the onSuccess and onFailure chain below.
    withContext(dispatchers.coroutineDispatcher) {
        repository.checkout(paymentStateFlow.value.paymentId, requestParams)
    }.onSuccess {
        if (it.additionalData != null) {
            paymentStateFlow.updateAndGet { old ->
                old.copy(uiState = UiState.OK)
            }
            it.additionalData?.let { additionalData ->
                actionDispatcher.dispatch(NavigateAction(
                    createPaymentRoute(
                        additionalData.paymentId,
                        additionalData.redirectUrl,
                        "CheckoutScreen?title={title},paymentId={paymentId},cardProcessingType={cardProcessingType},isTemplatable={isTemplatable},requestId={requestId},timeoutTimestamp={timeoutTimestamp},analyticsScreenName={analyticsScreenName}"
                    ))
                )
            }
        } else {
            navigateToCheckoutScreen()
        }
    }.onFailure { th ->
        if (th is CancellationException) {
            return@onFailure
        }
        if (th is PaymentException && !th.errors.isNullOrEmpty()) {
            // Maps each error to the payload type whose name matches the error field (case-insensitive)
            val inputErrors = (th.errors ?: emptyList()).associateBy({
                // An error whose field matches no payload type is keyed under null; when two
                // errors map to one key, associateBy keeps the last one's messages.
                CheckoutPayLoadType.entries.firstOrNull { checkoutPayLoadType ->
                    checkoutPayLoadType.name.lowercase() == it.field?.name?.lowercase()
                }
            }) {
                it.messages
            }
            paymentStateFlow.updateAndGet { state ->
                state.copy(
                    uiState = UiState.OK,
                    inputs = state.inputs.map { inputState ->
                        inputState.map { model ->
                            val inputText = when (model.type) {
                                // Date inputs show delivery-date errors, falling back to
                                // delivery-price errors only when no date error exists.
                                CheckoutInputType.DATE -> inputErrors[CheckoutPayLoadType.DELIVERY_DATE]
                                    ?: inputErrors[CheckoutPayLoadType.DELIVERY_PRICE] ?: emptyList()
                                // Receiver inputs gather the errors for each of their receiver
                                // items' payload types.
                                CheckoutInputType.RECEIVER -> model.receiverItems?.map {
                                    inputErrors[it.payLoadType] ?: emptyList()
                                }?.flatten() ?: emptyList()
                                else -> emptyList()
                            } + (inputErrors[model.payLoadType] ?: emptyList())
                            // Empty messages are dropped and the rest joined with a slash, e.g.
                            // ["Required", "", "Too long"] becomes "Required/Too long".
                            val inputTextString = inputText.filter { it.isNotEmpty() }.joinToString("/")
                            if (inputTextString.isNotEmpty()) {
                                // The joined error text replaces the input's value and the model
                                // is flagged as edited; inputs without errors stay as they were.
                                model.copy(isEdited = true, value = inputTextString)
                            } else {
                                model
                            }
                        }
                    }
                )
            }
        } else if (th is AdvancedErrorException) {
            paymentStateFlow.updateAndGet { state ->
                state.copy(
                    uiState = UiState.Error(th),
                    errorMessage = th.error.message.orIfBlank {
                        appContext.getString(R.string.payments_error_state_desc)
                    }
                )
            }
        } else if (th is GlobalErrorException) {
            paymentStateFlow.updateAndGet { state ->
                state.copy(
                    uiState = UiState.Error(th),
                    errorMessage = appContext.getString(R.string.payments_error_state_desc)
                )
            }
        } else {
            // Unrecognised failures are handled the same way as a success without additional data.
            navigateToCheckoutScreen()
        }
    }
}
