/*
 * Serves the passenger details screen's request for its data through two independent coroutines.
 * The first starts a countdown whenever the state holds a positive timeoutTimeStamp. It writes
 * each remaining second into timerDuration, and at the end it either hides the loader or navigates
 * to the timeout dialog. For an initial action, the second coroutine loads details for the payment
 * id in the screen args. It then builds one empty form section per passenger plus the template
 * list, or stores the error. The timer starts whether or not the load succeeds.
 */
package sydeVia

import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.args.RailwayPassengerDetailsArgs
import railway.passengers.PassengerDetailsContract
import timer.TimerDuration
import railway.repository.RailwayRepository
import dispatchers.AddressDispatchers
import formatting.toTimerText
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import passenger.details.PassengerDetails
import passenger.details.PassengerDetailsSection
import passenger.details.PassengerField
import passengerlist.PassengerTemplateState
import timer.TimerHandler

internal class GetPassengerDetailsActionDelegate(
    val repository: RailwayRepository,
    val helper: AddressDispatchers,
    val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screenModel: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // These are unchecked casts as in the other delegates; the args cast below likewise throws
        // if the screen holds other arguments.
        screenModel as PassengerDetailsContract
        action as PassengerDetailsAction.GetPassengerDetails

        coroutineScope.launch {
            // timeoutTimeStamp is treated as seconds: 300 gives totalMillis 300000, a five-minute
            // countdown. Zero or less starts no timer.
            if (screenModel.state.value.timeoutTimeStamp > 0) {
                screenModel.state.update {
                    // This resets the display to 0:00, marked dangerous, before TimerHandler.tick
                    // is called.
                    it.copy(timerDuration = TimerDuration(timeInSeconds = 0L, displayValue = "0:00", isDangerous = true))
                }

                // Counts down the remaining seconds until the timeout expires
                TimerHandler.tick(
                    totalMillis = screenModel.state.value.timeoutTimeStamp * 1000,
                    onTick = { sec ->
                        screenModel.state.update {
                            // isDangerous is true from 59 seconds down; at 60 it is still false.
                            it.copy(
                                timerDuration = TimerDuration(
                                    timeInSeconds = sec,
                                    displayValue = sec.toTimerText(),
                                    isDangerous = sec < 60
                                )
                            )
                        }
                    },
                    onFinished = {
                        if (screenModel.state.value.uiState == UiState.Loading)
                            screenModel.commands.setLoader(false)
                        else
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    "TimeoutDialogScreen?route=" +
                                        "RailwaySelvoDorScreen?args={args}".encodeUrlArgument()
                                )
                            )
                    }
                )
            }
        }

        // A non-initial action only runs the timer block above and loads nothing.
        if (action.isInitial) {
            coroutineScope.launch {
                withContext(helper.io) {
                    repository.fetchPassengerDetails((screenModel.args as RailwayPassengerDetailsArgs).paymentId)
                }.onSuccess {
                    // For passengersAmount 3 and teenAmount 1, sections 0, 1 and 2 are built and
                    // only section 0 is a teenager. Each section gets one PassengerDetails per
                    // PassengerField entry, with id set to the section index and an empty
                    // templateId and value.
                    screenModel.state.update { state ->
                        state.copy(
                            uiState = UiState.OK,
                            passengerDetailsSections = (0..<it.passengersAmount).map { i ->
                                PassengerDetailsSection(
                                    index = i,
                                    isTemplateChecked = false,
                                    isTemplateCheckedEnabled = true,
                                    isTeenager = i < it.teenAmount,
                                    displayTemplatesButton = it.templates.isNotEmpty(),
                                    templatesDisplayName = null,
                                    passengerDetails = PassengerField.entries.map { type ->
                                        PassengerDetails(
                                            id = i,
                                            templateId = "",
                                            value = "",
                                            passengerField = type,
                                            hasError = false,
                                            errorMessage = null,
                                        )
                                    }
                                )
                            },
                            passengerTemplates = it.templates.map {
                            // Each repository template is mapped positionally to the screen's
                            // state: id, first name, last name, personal number, phone number.
                            PassengerTemplateState(
                                it.id,
                                it.firstName,
                                it.lastName,
                                it.personalNumber,
                                it.phoneNumber
                            )
                        }
                        )
                    }
                }.onFailure {
                    // Only uiState changes on failure; sections and templates keep their previous
                    // values.
                    screenModel.state.update { state ->
                        state.copy(
                            uiState = UiState.Error(it)
                        )
                    }
                }
            }
        }
    }
}
