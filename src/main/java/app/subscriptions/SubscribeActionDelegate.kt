/*
 * Submits a railway subscription built from the booking form. Notifications must be enabled first.
 * The handler then marks the screen loading and calls the repository on the io dispatcher.
 * Depending on the Result, it either resets the form and shows the returned status, or restores
 * the screen and reports an error message.
 */
package app.subscriptions

import errors.RailwayError
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.notification.permissions.NotificationPermissionContent
import app.tickets.booking.BookingContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.utils.format
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationManager2
import railway.repository.RailwayRepository
import strings.StringProvider
import subscription.state.DateType

class SubscribeActionDelegate(
    private val repository: RailwayRepository,
    private val sessionManager: AddressDispatchers,
    private val actionDispatcher: ActionDispatcher,
    private val stringProvider: StringProvider,
    private val notificationManager: NotificationManager2
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val bookingScreen = screen as BookingContract
        val subscribe = action as RailwaySubscriptionsAction.Subscribe

        // Without notification permission nothing is submitted: the permission content is
        // requested with the railway subscription launch point. The method returns before the
        // loading state is set, so the screen is not left loading.
        if (!notificationManager.areNotificationsEnabled()) {
            actionDispatcher.dispatch(
                NotificationPermissionContent.DisplayGlobalNotificationPermissionContent(
                    launchPoint = PermissionsLaunchPoint.RAILWAY_SUBSCRIPTION
                )
            )
            return
        }

        // Loading is set synchronously, before the coroutine starts, so it is visible at once.
        bookingScreen.state.update { it.copy(uiState = UiState.Loading) }

        coroutineScope.launch {
            val result = withContext(sessionManager.io) {
                // Form values are read from the current state when the io block runs. Missing
                // values are not rejected here: no date becomes an empty string, a missing station
                // becomes 0, and a missing phone input becomes empty.
                val selectedDate = bookingScreen.state.value.selectedDate?.format("yyyy-MM-dd'T'HH:mm:ss")
                val selectedDepartureStation = bookingScreen.state.value.selectedDepartureStation ?: 0
                val selectedReturnStation = bookingScreen.state.value.selectedReturnStation ?: 0
                val phoneNumber = bookingScreen.state.value.inputs.find {
                    it.key == DateType.PHONE_NUMBER
                }?.value.orEmpty()
                repository.subscribe(
                    selectedDate = selectedDate.orEmpty(),
                    from = selectedDepartureStation,
                    to = selectedReturnStation,
                    phoneNumber = phoneNumber
                )
            }

            // Besides the form reset, the date and both station selections are nulled, and the
            // status fields come from the returned model: id, header as title, content as
            // description. Available tickets select the show label; otherwise the close label is
            // used.
            result.onSuccess { model ->
                bookingScreen.state.update {
                    // Reset the form, keeping only the phone number
                    it.copy(
                        uiState = UiState.OK,
                        inputs = it.inputs.map f@{ item ->
                            if (item.key == DateType.PHONE_NUMBER) {
                                return@f item
                            }
                            item.withValue("")
                        },
                        selectedDate = null,
                        selectedDepartureStation = null,
                        selectedReturnStation = null,
                        showStatus = true,
                        subscriptionId = model.id,
                        statusTitle = model.header,
                        statusDescription = model.content,
                        statusActionLabel = if (model.isAvailable) {
                            R.string.railway_subscriptions_status_screen_show_label
                        } else R.string.railway_subscriptions_status_screen_close_label,
                        ticketsAvailable = model.isAvailable,
                    )
                }
            }

            result.onFailure { error ->
                bookingScreen.state.update {
                    it.copy(
                        uiState = UiState.OK,
                    )
                }

                // A RailwayError.Subscribe supplies its own message when it has one. Any other
                // error, or a null message, falls back to the generic error_alert string, and
                // "ERROR" is passed as the type.
                bookingScreen.commands.showStatus(
                    when (error) {
                        is RailwayError.Subscribe -> {
                            error.message ?: stringProvider.getString(R.string.error_alert)
                        }

                        else -> stringProvider.getString(R.string.error_alert)
                    },
                    "ERROR"
                )
            }
        }
    }
}
