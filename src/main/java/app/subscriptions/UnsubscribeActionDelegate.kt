/*
 * Removes a subscription. The handler marks the screen loading and asks the repository, on the io
 * dispatcher, to unsubscribe the given id. On success it drops that id from the locally held list
 * without reloading it; on failure it restores the screen and shows the generic error message.
 */
package app.subscriptions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.tickets.booking.BookingContract
import app.ui.action2.Action
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.RailwayRepository
import strings.StringProvider
class UnsubscribeActionDelegate(
    private val repository: RailwayRepository,
    private val sessionManager: AddressDispatchers,
    private val stringProvider: StringProvider
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val bookingScreen = screen as BookingContract
        val unsubscribe = action as RailwaySubscriptionsAction.Unsubscribe

        bookingScreen.state.update { it.copy(uiState = UiState.Loading) }

        coroutineScope.launch {
            val result = withContext(sessionManager.io) {
                repository.unsubscribe(
                    id = unsubscribe.subscriptionId
                )
            }

            result.onSuccess {
                // The filtered list is built from state.value before the update and removes every
                // entry with the matching id; if no entry matches, the list stays as it was.
                val subscriptions = bookingScreen.state.value.subscriptions.filter {
                    it.id != unsubscribe.subscriptionId
                }
                bookingScreen.state.update { state ->
                    state.copy(
                        uiState = UiState.OK,
                        subscriptions = subscriptions
                    )
                }
            }

            result.onFailure {
                // On failure the subscription list is left untouched: only the loading state is
                // cleared, and then the generic error_alert string is shown with the "ERROR" type.
                bookingScreen.state.update { it.copy(uiState = UiState.OK) }

                bookingScreen.commands.showStatus(
                    stringProvider.getString(R.string.error_alert),
                    "ERROR"
                )
            }
        }
    }
}
