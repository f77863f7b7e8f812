/*
 * Loads the URL for the payment web view into the view model's state.
 */
package app.payment.webview2

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.presentation.webView.vm.PaymentWebViewScreenViewModel
import kotlinx.coroutines.flow.update

suspend fun PaymentWebViewScreenViewModel.getUrl() {
    val redirectUrl = paymentArgs.redirectUrl

    // A non-blank redirect URL from the args is stored at once together with the Loading state,
    // and the repository is skipped.
    if (redirectUrl.isNotEmpty() && !redirectUrl.isBlank()) {
        state.update { it.copy(uiState = UiState.Loading, url = redirectUrl) }
    } else {
        state.update { it.copy(uiState = UiState.Loading) }
        // Otherwise the URL is fetched by payment id. Success sets only url and leaves uiState at
        // Loading. A failure replaces uiState with Error holding the exception and leaves url
        // unchanged.
        repository.getRedirectUrl(paymentArgs.paymentId)
            .onSuccess { redirectUrlResponse ->
                state.update { it.copy(url = redirectUrlResponse.redirect_url) }
            }.exceptionOrNull()?.let { error ->
                state.update { currentState -> currentState.copy(uiState = UiState.Error(error)) }
            }
    }
}
