/*
 * Builds the ticket purchase screen's arguments from saved navigation state, then seeds a state
 * flow with the title and web view URL. When the screen is opened with a queue, init also loads
 * the stored queue token into that state. Page events go to onAction: handled page events are
 * passed to the payment repository, and its reply decides whether to register the event, leave the
 * screen, or show an error and leave. A ready page is marked OK only after a one-second pause.
 */
package ge.tnet.superapp.features.payment.presentation.purchaseTicket.vm

import app.navigation.decodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction

import analytics.AnalyticsReporter as EventTracker

import app.navigation.args.PurchaseTicketScreenArgs

import app.events2.PageEvent

import ge.tnet.superapp.R
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.purchaseTicket.EventModel
import ge.tnet.superapp.features.payment.presentation.purchaseTicket.models.HandleEventResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import app.userprefs.UserPreferences

import payment.repository.PaymentRepository

import strings.StringProvider
import state.PurchaseTicketState

class PurchaseTicketScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val eventTracker: EventTracker,
    private val paymentRepository: PaymentRepository,
    private val stringProvider: StringProvider,
    userPreferences: UserPreferences,
) : SuperViewModel(actionDispatcher) {

    /**
     * Each string argument is URL-decoded when present and becomes an empty string when missing;
     * hasQueue is false when missing.
     */
    val inputArgs = PurchaseTicketScreenArgs(
        title = savedStateHandle.get<String>("title")?.let { it.decodeUrlArgument() }.orEmpty(),
        paymentId = savedStateHandle.get<String>("paymentId")?.let { it.decodeUrlArgument() }.orEmpty(),
        webViewUrl = savedStateHandle.get<String>("webViewUrl")?.let { it.decodeUrlArgument() }.orEmpty(),
        hasQueue = savedStateHandle.get<Boolean>("hasQueue") ?: false,
    )

    /**
     * Only title and webViewUrl come from the arguments here; queueToken and uiState are changed
     * later by init and PageIsReady.
     */
    val uiState = MutableStateFlow(
        PurchaseTicketState(
            title = inputArgs.title,
            webViewUrl = inputArgs.webViewUrl
        )
    )

    init {
        if (inputArgs.hasQueue) {
            // The stored queue token is read synchronously before the screen state is used
            val token = runBlocking {
                userPreferences.getQueueItToken()
            }
            // An empty stored token leaves queueToken as it was.
            if (token.isNotEmpty()) {
                uiState.update { it.copy(queueToken = token) }
            }
        }
    }

    /**
     * The two page events handled here return null; any other action is returned unchanged.
     */
    override fun onAction(action: Action): Action? = when (action) {
        is PageEvent.HandleEvent -> {
            // handleEvent is called directly on the dispatching thread, not inside a coroutine.
            when (val response = paymentRepository.handleEvent(action.data)) {
                is HandleEventResponse.ResponseModel -> {
                    when (val eventModel = response.eventModel) {
                        is EventModel.FinishReservationModel -> {
                            // A finish-reservation event without a timer is ignored.
                            eventModel.timer?.let {
                                // For example, start -30 and duration 20 give -10 and show the
                                // error, while start 0 and duration 20 give 20 and register the
                                // event.
                                val timerToDeadline = it.start + it.duration
                                if (timerToDeadline > 0) {
                                    val eventId = eventModel.eventData.id
                                    // The result of registerEvent is not used, and the call stops
                                    // if viewModelScope is cancelled.
                                    viewModelScope.launch {
                                        paymentRepository.registerEvent(inputArgs.paymentId, eventId)
                                    }
                                } else showErrorAlert()
                            }
                        }

                        is EventModel.WrongQueueTokenModel -> {
                            // A wrong queue token leaves the screen without showing an alert.
                            actionDispatcher.dispatch(PopBackStackAction)
                        }

                        else -> {}
                    }
                }

                HandleEventResponse.ErrorModel -> {
                    showErrorAlert()
                }
            }
            null
        }

        PageEvent.PageIsReady -> {
            viewModelScope.launch {
                // The state becomes OK one second after the page reports ready.
                delay(1000L)
                uiState.update { it.copy(uiState = UiState.OK) }
            }
            null
        }

        else -> action
    }

    /**
     * The snackbar is dispatched before the back navigation, so the alert is sent before the
     * screen is left.
     */
    private fun showErrorAlert() {
        actionDispatcher.dispatch(
            PageEvent.ShowAlertSnackBar(
                title = stringProvider.getString(R.string.error_alert)
            )
        )
        actionDispatcher.dispatch(PopBackStackAction)
    }
}
