/*
 * Runs the payment web view screen by reacting to web view events and exposing a state flow for
 * the screen. Its three arguments come from the saved state handle, and each one is passed through
 * decodeBase64. On creation it dispatches a URL request, and onAction answers that request by
 * calling getUrl on the IO dispatcher. A page-ready event later marks the UI as OK. A success
 * event navigates to the payment status screen for the same payment id.
 */
package ge.tnet.superapp.features.payment.presentation.webView.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import app.payment.webview.PaymentWebViewScreenState
import app.paymentwebview.PaymentWebViewScreenArgs
import app.payment.webview2.getUrl
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.navigation.args.PaymentStatusScreenRoute
import ge.tnet.superapp.core.data.model.CardProcessingType
import app.webview.events.WebViewEvent
import payment.repository.PaymentRepository
import dispatchers.AddressDispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentWebViewScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val repository: PaymentRepository,
    private val dispatchers: AddressDispatchers,
) : SuperViewModel(actionDispatcher) {

    /**
     * Built once, when the view model is created; a key that is absent falls back to an empty
     * string instead of null.
     */
    internal val paymentArgs = PaymentWebViewScreenArgs(
        savedStateHandle.get<String>("paymentId")?.decodeBase64() ?: "",
        savedStateHandle.get<String>("redirectUrl")?.decodeBase64() ?: "",
        savedStateHandle.get<String>("previousRoute")?.decodeBase64() ?: "",
    )
    /**
     * Starts from the default PaymentWebViewScreenState, and the events below then update it.
     */
    val state = MutableStateFlow(PaymentWebViewScreenState())

    init {
        // Dispatching here starts loading the URL as soon as the view model exists, through the
        // same onAction path as later events.
        actionDispatcher.dispatch(WebViewEvent.RequestUrlEvent)
    }

    override fun onAction(action: Action): Action? {

        when (action) {
            WebViewEvent.RequestUrlEvent -> {
                // Runs on the IO dispatcher so the work inside getUrl stays off the main thread.
                viewModelScope.launch(dispatchers.io) {
                    getUrl()
                }
            }

            WebViewEvent.PageReadyEvent -> {
                viewModelScope.launch {
                    // Waits one second after the page reports ready before the state switches to
                    // UiState.OK.
                    delay(1000)
                    state.update { it.copy(uiState = UiState.OK) }
                }
            }

            WebViewEvent.PaymentSuccessfulEvent -> {
                // The bank page is done: the status screen takes its place and polls the result.
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = PaymentStatusScreenRoute.buildRoute(paymentArgs.paymentId, CardProcessingType.PAYMENT),
                        popUpToRoute = "PaymentWebViewScreen?paymentId={paymentId},redirectUrl={redirectUrl},previousRoute={previousRoute}",
                        inclusive = true
                    )
                )
            }

            else -> return action
        }

        // Null tells the caller the action was handled here; the else branch returns actions that
        // no case matched.
        return null
    }
}
