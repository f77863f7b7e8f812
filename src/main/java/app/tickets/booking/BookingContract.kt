/*
 * Defines the booking screen contract: the screen state, the commands the UI can send, and the
 * reducer type for identified actions. State is exposed as a writable MutableStateFlow so
 * delegates can replace it, and the UI reads it and calls listener methods in response to user
 * input.
 */
package app.tickets.booking

import app.args.RailwaySubscriptionArgs
import app.mvi.ScreenCommands
import app.mvi.ScreenModel
import app.mvi.ScreenReducer
import app.ui.action2.IdentifiedAction
import dates.DateFormatter
import ge.tnet.superapp.core.ui.models.UiState
import railway.search.model.StationItemModel
import subscription.state.DateType
import subscription.state.SubscriptionAction
import subscription.state.SubscriptionInputState
import subscription.state.SubscriptionItemState
import subscription.state.SubscriptionTabsState
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

interface BookingContract :
    ScreenModel<RailwaySubscriptionArgs, BookingContract.State, BookingContract.BookingListener, BookingContract.BookingEffect> {

    /** The delegates update the state. */
    override val state: MutableStateFlow<State>

    /**
     * Defaults describe the first frame: Loading UI, SUBSCRIBE tab selected, nothing picked.
     * minDate and maxDate are evaluated from the current time each time a State is constructed.
     * copy() keeps the already captured dates.
     */
    data class State(
        val uiState: UiState = UiState.Loading,
        val tabsState: SubscriptionTabsState =
            SubscriptionTabsState(selectedTabType = SubscriptionAction.SUBSCRIBE),
        val inputs: List<SubscriptionInputState> = emptyList(),
        val subscriptions: List<SubscriptionItemState> = emptyList(),
        val openDatePicker: Boolean = false,
        val selectedDate: Date? = null,
        val minDate: Date = Date(),
        val maxDate: Date = DateFormatter.shiftDate(Date(), 2, 1),
        val selectedDepartureStation: Int? = null,
        val selectedReturnStation: Int? = null,
        val canProceed: Boolean = false,
        val showStatus: Boolean = false,
        val subscriptionId: String = "",
        val statusTitle: String = "",
        val statusDescription: String = "",
        val statusActionLabel: Int = 0,
        val ticketsAvailable: Boolean = false,
        val actionVisible: Boolean = true,
        )

    /**
     * The UI calls these methods; implementations are expected to write the results back into
     * state.
     */
    interface BookingListener : ScreenCommands {
        fun onOpenChanged(isDeparture: Boolean, station: StationItemModel)
        fun onTabChanged(action: SubscriptionAction)
        fun onProceed()
        // A locale string is passed with the date, along with which date input was used.
        fun onDateSelected(type: DateType, locale: String, date: Date)
        fun onDatePickerDismissed()
        fun onSubscriptionIdChanged(subscriptionId: String)
        fun onStatusChanged(serviceClass: String, isSelected: Boolean)
        fun onInputSelected(type: DateType)
        fun showStatus(tittle: String, description: String)
    }

    /**
     * Actions reaching the reducer are IdentifiedAction instances.
     */
    interface BookingEffect : ScreenReducer<IdentifiedAction>
}
