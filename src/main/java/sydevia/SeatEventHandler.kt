/*
 * Handles a seat selection HandleEvent action by passing its data to the railway repository and
 * acting on the event that comes back. A timeout pops the back stack. A return-trip event replaces
 * the screen title and description with the arrival texts from the args. A finish event with a
 * positive timer end navigates to passenger details with the payment id and that end time. A
 * failed or null response, or a finish event whose timer end is not positive, reports an error
 * through the screen's commands and then pops back. The screen must be a SubscriptionContract and
 * its args a RailwaySeatSelectionArgs, or the casts throw.
 */
package sydevia

import app.args.RailwayPassengerDetailsArgs
import app.args.RailwaySeatSelectionArgs
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import strings.StringProvider
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.R
import ge.tnet.superapp.features.railway.common.model.seatSelection.EventModel
import ge.tnet.superapp.features.railway.common.model.seatSelection.HandleEventResponse
import ge.tnet.superapp.features.railway.seat.selection.codegen.SeatSelectionScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import util.ComposeError.encodeArgs
import railway.repository.RailwayRepository
import subscription.viewmodel.SubscriptionContract

class SeatEventHandler(
    private val repository: RailwayRepository,
    private val actionDispatcher: ActionDispatcher,
    private val stringProvider: StringProvider,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        val commands = screen as SubscriptionContract
        val handleEventData = (action as SeatSelectionScreenAction.HandleEvent).data
        // handleEvent is a plain, non-suspending call here, and a null result is handled the same
        // way as ErrorModel.
        when (val handleEventResponse = repository.handleEvent(handleEventData) ?: HandleEventResponse.ErrorModel) {
            is HandleEventResponse.ResponseModel -> {
                when (handleEventResponse.eventModel) {
                    is EventModel.TimeoutModel -> actionDispatcher.dispatch(PopBackStackAction)

                    is EventModel.RailwayIsReturnModel -> {
                        // A null arrival text sets the field to an empty string rather than
                        // keeping the current text.
                        commands.state.update {
                            it.copy(
                                title = (commands.args as RailwaySeatSelectionArgs).arrivalTitle.orEmpty(),
                                description = (commands.args as RailwaySeatSelectionArgs).arrivalDescription.orEmpty(),
                            )
                        }
                    }

                    is EventModel.FinishRailwayModel -> {
                        // A null timer makes this event do nothing: no navigation and no pop.
                        val timer = handleEventResponse.eventModel.timer

                        if (timer != null) {
                            // The deadline is start plus duration; for example, start 1000 and
                            // duration 600 give 1600, which becomes timeoutTimeStamp.
                            val timestamp = timer.start + timer.duration

                            // Only a positive deadline navigates; zero or less takes the error
                            // path.
                            if (timestamp > 0) {
                                // The route carries the args encoded by encodeArgs as the value of
                                // its args query parameter.
                                actionDispatcher.dispatch(
                                    NavigateAction(
                                        "RailwayPassengerDetailsScreen?args=" + encodeArgs(
                                            RailwayPassengerDetailsArgs(
                                                paymentId = (commands.args as RailwaySeatSelectionArgs).paymentId,
                                                timeoutTimeStamp = timestamp,
                                            )
                                        )
                                    )
                                )
                            } else {
                                // The error is reported before the pop, in the same order as the
                                // ErrorModel branch.
                                commands.commands.onResult(
                                    stringProvider.getString(R.string.error_alert),
                                    "ERROR"
                                )
                                actionDispatcher.dispatch(PopBackStackAction)
                            }
                        }
                    }

                    // The seats page's other events (clear) change nothing here.
                    else -> Unit
                }
            }

            // Reached both for an ErrorModel from the repository and for a null result.
            HandleEventResponse.ErrorModel -> {
                commands.commands.onResult(
                    title = stringProvider.getString(R.string.error_alert),
                    type = "ERROR"
                )
                actionDispatcher.dispatch(PopBackStackAction)
            }
        }
    }
}
