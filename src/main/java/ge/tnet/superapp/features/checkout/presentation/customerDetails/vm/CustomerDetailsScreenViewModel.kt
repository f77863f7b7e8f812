/*
 * Drives the customer details step of a payment. On construction it reads the payment id, card
 * processing type and timeout from the SavedStateHandle, seeds the state flow, starts a countdown
 * when the timeout is positive, and dispatches Load. onAction handles Load and Submit by marking
 * the state Loading and running fetchNextState or submitNextState in viewModelScope, and handles
 * UpdateField by editing matching fields and recomputing isValid. When the countdown ends it
 * either restarts while a call is loading or navigates according to the card processing type; all
 * other actions are returned for further handling.
 */
package ge.tnet.superapp.features.checkout.presentation.customerDetails.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import codec.StringCodec
import countdown.CountdownTimer
import customeraction.CustomerDetailsAction
import customerrepository.CustomerDetailsRepository
import customerstate.CustomerDetailsState
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import dispatchers.AddressDispatchers as Z_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.DiagnosticEvent
import payment.Diagnostics
import payment.PaymentArgs
import routes.RouteUtils
import strings.StringProvider
import timeformat.formatTimer
import timer.TimerDuration as TimerState

class CustomerDetailsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val tracker: Z_2?,
    val repository: CustomerDetailsRepository,
    val stringProvider: StringProvider
) : SuperViewModel(actionDispatcher) {
    val paymentArgs: PaymentArgs

    val state: MutableStateFlow<CustomerDetailsState>

    init {
        // A missing paymentId falls back to an empty string; a present one is decoded with
        // StringCodec first.
        val paymentId = savedStateHandle.get<String>("paymentId")?.let { StringCodec.decode(it) } ?: ""
        // cardProcessingType is required: without it, construction fails with a
        // NullPointerException.
        val cardProcessingType = savedStateHandle.get<CardProcessingType>("cardProcessingType")
            ?: throw NullPointerException("parcel value not found")
        // A missing timeoutTimestamp becomes 0, and the check below then skips the timer entirely.
        val timeoutTimestamp = savedStateHandle.get<Long>("timeoutTimestamp") ?: 0L
        paymentArgs = PaymentArgs(paymentId, cardProcessingType, timeoutTimestamp)
        // The timestamp is stored as timeoutSeconds and later multiplied by 1000 as milliseconds;
        // for example, 300 gives a 300000 ms countdown.
        state = MutableStateFlow(CustomerDetailsState(timeoutSeconds = timeoutTimestamp))
        if (state.value.timeoutSeconds > 0) {
            startTimer()
        }
        // Dispatched last, after paymentArgs and state are assigned, so that onAction can safely
        // read state if the dispatcher routes Load back to it.
        actionDispatcher.dispatch(CustomerDetailsAction.Load)
    }

    private fun startTimer() {
        // Resets the timer to zero, marked dangerous, before the countdown's first progress
        // report; on a restart this also replaces the previous countdown's last value.
        state.update { current ->
            current.copy(
                timer = TimerState(
                    timeInSeconds = 0,
                    displayValue = "0:00",
                    isDangerous = true
                )
            )
        }
        viewModelScope.launch {
            // The duration is recomputed from timeoutSeconds on every call, so a restart runs the
            // full timeout again rather than the time left. Progress marks the timer dangerous
            // below 60 seconds: 75 gives false, 59 gives true.
            CountdownTimer.start(
                totalDurationMs = 1000 * state.value.timeoutSeconds,
                onProgress = { seconds ->
                    state.update { current ->
                        current.copy(
                            timer = TimerState(
                                timeInSeconds = seconds,
                                displayValue = formatTimer(seconds),
                                isDangerous = seconds < 60
                            )
                        )
                    }
                },
                onFinish = {
                    // In case there is some api call in progress - just restart the timer
                    if (state.value.uiState == UiState.Loading) {
                        startTimer()
                    } else {
                        // RAILWAY returns to DashboardScreen. Any other type is reported to
                        // Diagnostics and falls back to the product details route, whose
                        // placeholders stay in the template passed to RouteUtils.toDestination.
                        val route = when (paymentArgs.cardProcessingType) {
                            CardProcessingType.RAILWAY -> "DashboardScreen"

                            // The other version's CINEMA branch ("CinemaDetailsScreen?args={args}") is
                            // left out: this tree's CardProcessingType has no CINEMA (adding one opens the
                            // payment status's exhaustive whens) and no cinema details route.
                            else -> {
                                Diagnostics.report(DiagnosticEvent.UNEXPECTED_CARD_PROCESSING_TYPE)
                                "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}"
                            }
                        }
                        val destination = RouteUtils.toDestination(route)
                        actionDispatcher.dispatch(NavigateAction(destination))
                    }
                }
            )
        }
    }


    override fun onAction(action: Action): Action? = when (action) {
        is CustomerDetailsAction.Load -> {
            // Loading is set before the coroutine starts, so onFinish sees a call in progress and
            // restarts the timer instead of navigating.
            state.update {
                it.copy(uiState = UiState.Loading)
            }
            viewModelScope.launch {
                fetchNextState(this@CustomerDetailsScreenViewModel)
            }
            // Returning null consumes Load; UpdateField and Submit are consumed the same way,
            // while other actions go on.
            null
        }
        is CustomerDetailsAction.UpdateField -> {
            // Only groups whose id equals customerId are changed, and within them every field with
            // a matching payloadKey gets the new value. Other groups and fields are kept as the
            // same objects.
            state.update { current ->
                current.copy(
                    groups = current.groups.map { group ->
                        if (group.id == action.customerId) {
                            group.copy(
                                fields = group.fields.map { field ->
                                    if (field.payloadKey == action.payloadKey) {
                                        field.copy(value = action.value)
                                    } else {
                                        field
                                    }
                                }
                            )
                        } else {
                            group
                        }
                    }
                )
            }
            // Runs as a second update so that validity is computed from the groups just edited.
            // Each field whose validations include "required" needs a non-null, non-empty value,
            // so one empty required field makes isValid false; fields without that validation
            // never count against it.
            state.update { current ->
                current.copy(
                    isValid = current.groups.all { group ->
                        group.fields.all { field ->
                            !field.fieldValidations.contains("required") || !field.value.isNullOrEmpty()
                        }
                    }
                )
            }
            null
        }

        is CustomerDetailsAction.Submit -> {
            // Setting Loading here also keeps the timer from navigating away while submission
            // runs.
            state.update {
                it.copy(uiState = UiState.Loading)
            }
            viewModelScope.launch {
                submitNextState(this@CustomerDetailsScreenViewModel)
            }
            null
        }

        else -> action
    }

}
