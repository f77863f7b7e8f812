/*
 * Loads the subscriptions screen. A GetSubscriptions action marks the state Loading, then fetches
 * form fields and subscriptions on the IO dispatcher using the screen's date and station args. The
 * result is mapped into input and item states, or the error is stored. All shared state lives in
 * screen.state and changes only through update, and the tab already selected there decides whether
 * the action is visible.
 */
package app.subscriptions

import app.mvi.ScreenEffectHandler
import app.tickets.booking.BookingContract
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscriptionsFormItemType
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.RailwayRepository
import subscription.state.DateType
import subscription.state.SubscriptionAction
import subscription.state.SubscriptionInputState
import subscription.state.SubscriptionItemState
import timber.log.Timber

/**
 * The analytics parameter is used only for its io dispatcher.
 */
class GetSubscriptionsActionDelegate(
    private val repository: RailwayRepository,
    private val analytics: AddressDispatchers
) : ScreenEffectHandler<BookingContract, RailwaySubscriptionsAction> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: BookingContract,
        action: RailwaySubscriptionsAction
    ) {
        // Unchecked cast: any other action type throws ClassCastException, so only
        // GetSubscriptions may be routed here.
        action as RailwaySubscriptionsAction.GetSubscriptions

        // The tag applies only to the next log call, so it is set again before the warning below.
        Timber.tag("GetSubscriptionsActionDelegate")
        Timber.i(screen.state.value.toString())

        // Only an OK state is skipped; Loading and Error both go on to fetch, so dispatching again
        // after a failure retries.
        if (screen.state.value.uiState == UiState.OK) {
            Timber.tag("GetSubscriptionsActionDelegate")
            Timber.w("skipped, state is not initial")
            return
        }

        // Loading is set synchronously before launch, so the UI shows progress before the IO work
        // starts.
        screen.state.update {
            it.copy(
                uiState = UiState.Loading,
            )
        }

        coroutineScope.launch {
            // withContext returns the repository's Result, and the onSuccess and onFailure
            // branches then run back on coroutineScope's own dispatcher.
            withContext(analytics.io) {
                val args = screen.args
                repository.fetchSubscriptions(
                    args.date,
                    args.fromStation,
                    args.toStation
                )
            }.onSuccess { result ->
                screen.state.update { currentState ->
                    currentState.copy(
                        uiState = UiState.OK,
                        inputs = result.form.map { item ->
                            SubscriptionInputState(
                                dataKey = when (item.dataKey) {
                                    // The when must cover every form item type. Null values become
                                    // empty strings, and only the phone number input is left
                                    // enabled.
                                    SubscriptionsFormItemType.DATE -> DateType.DATE
                                    SubscriptionsFormItemType.FROM_STATION -> DateType.FROM_STATION
                                    SubscriptionsFormItemType.TO_STATION -> DateType.TO_STATION
                                    SubscriptionsFormItemType.PHONE_NUMBER -> DateType.PHONE_NUMBER
                                },
                                value = item.value ?: "",
                                label = item.label,
                                icon = item.icon,
                                enabled = item.dataKey == SubscriptionsFormItemType.PHONE_NUMBER,
                            )
                        },
                        subscriptions = result.subscriptions.map { item ->
                            SubscriptionItemState(
                                id = item.id,
                                date = item.date,
                                direction = item.direction,
                                isAvailable = item.isAvailable,
                            )
                        },
                        // true only when every form field already has a non-empty value
                        canProceed = result.form.all { item -> !item.value.isNullOrEmpty() },
                        actionVisible = currentState.tabsState.selectedTab == SubscriptionAction.SUBSCRIBE,
                    )
                }
            }.onFailure { exception ->
                screen.state.update {
                    // Only uiState changes, so inputs and subscriptions from an earlier load stay
                    // in state.
                    it.copy(
                        uiState = UiState.Error(exception),
                    )
                }
            }
        }
    }
}
