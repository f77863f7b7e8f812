/*
 * Sends an unsubscribe request for one calendar day. It prepares the unsubscribed days up front
 * and sends the request on the IO dispatcher inside a coroutine. It then shows a success or error
 * message and writes either the prepared days or the untouched ones into the calendar chosen by
 * action.isDeparture.
 */
package railway.calendar.delegates

import app.calendar.mapping.markSelectedDay
import app.calendar.mapping.updateCalendar
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import calendar.ui.CalendarViewContract
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.RailwayRepository
import strings.StringProvider

class UnsubscribeActionDelegate(
    val repository: RailwayRepository,
    val dispatcherProvider: AddressDispatchers,
    val stringProvider: StringProvider
): ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        val screenCast = screen as CalendarViewContract

        action as CalendarAction.UnsubscribeAction

        // Computed from action.calendar before the request, with the date's subscription id set to
        // null; these days are only written if the request succeeds.
        val updatedEntries = action.calendar.markSelectedDay(
            subscriptionId = null,
            date = action.date,
            isLate = false
        )

        // handle returns at once; the messages and the state write happen in this coroutine after
        // withContext returns.
        coroutineScope.launch {

            val result = withContext(dispatcherProvider.io) {
                repository.unsubscribe(action.subscriptionId)
            }

            result.onSuccess {
                // The success title is the message text carried in the repository's result.
                screenCast.commands.showMessage(
                    title = it.message,
                    type = "SUCCESS"
                )
            }

            result.onFailure {
                screenCast.commands.showMessage(
                    title = stringProvider.getString(R.string.error_alert),
                    type = "ERROR"
                )
            }

            // Runs after either outcome. A failed request puts back the calendar as it was, so the
            // day keeps its subscription and leaves loading.
            screenCast.state.update { currentState ->
                currentState.updateCalendar(
                    isDeparture = action.isDeparture,
                    calendar = action.calendar,
                    days = if (result.isSuccess) updatedEntries else action.calendar.days
                )
            }
        }
    }
}
