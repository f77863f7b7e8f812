/*
 * Applies one input update to the booking screen's state. The matching input gets the new value, a
 * date update also sets the selected date, and the proceed flag is recomputed from all inputs.
 */
package app.subscriptions

import app.ui.action2.Action
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.tickets.booking.BookingContract
import dates.DateFormatter
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import subscription.state.DateType

class SubscriptionActionHandler : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        // Both casts are preconditions: any other screen or action type makes them throw
        // ClassCastException.
        screen as BookingContract

        action as RailwaySubscriptionsAction.UpdateInput

        // MutableStateFlow.update may run this lambda again if the state changes at the same time,
        // so the lambda only builds a new copy.
        screen.state.update { current ->
            val updatedList = current.inputs.map {
                if (it.key == action.dataKey) {
                    when (action.dataKey) {
                        // The input list stores the date as formatted text, while the raw date
                        // goes into selectedDate below.
                        DateType.DATE -> it.withValue(DateFormatter.format(action.date))
                        DateType.FROM_STATION, DateType.TO_STATION, DateType.PHONE_NUMBER -> it.withValue(
                            action.value
                        )
                    }
                }else it
            }

            // canProceed is true only when every input value is non-empty. For example, a filled
            // date and stations with an empty phone number gives false, and an empty input list
            // gives true.
            current.copy(
                inputs = updatedList,
                selectedDate = if (action.dataKey == DateType.DATE) action.date else current.selectedDate,
                canProceed = updatedList.all { it.value.isNotEmpty() }
            )
        }
    }
}
