package ge.tnet.superapp.features.cinema.seat.selection.codegen

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import app.ui.action2.ShowAlertSnackBarAction
import com.squareup.moshi.Moshi
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.cinema.common.model.seatSeletion.EventModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import seatselection.CinemaSeatSelectionScreen
import strings.StringProvider

/**
 * The seat page's socket events, read by their EventType label: getEvent opens the session,
 * reservation and unreservation add and take off a seat, clear empties the selection,
 * finishReservation fixes the reservation's deadline, and timeout leaves the screen. An event that
 * can not be read, or a finished reservation with no time left, shows the error alert and leaves.
 */
class CinemaSeatSelectionScreenActionsImpl(
    private val scope: CoroutineScope,
    private val screen: CinemaSeatSelectionScreen,
    private val actionDispatcher: ActionDispatcher,
    private val moshi: Moshi,
    private val stringProvider: StringProvider,
) : CinemaSeatSelectionScreen.Actions {

    private val state get() = screen.state as MutableStateFlow<CinemaSeatSelectionScreen.State>

    override fun onEvent(data: String) {
        val event = runCatching { moshi.adapter(EventModel::class.java).fromJson(data) }.getOrNull()
        when (event) {
            is EventModel.GetEventModel -> state.update { it.copy(eventId = event.eventData) }
            is EventModel.ReservationModel -> state.update {
                if (event.eventData in it.seats) it else it.copy(seats = it.seats + event.eventData)
            }
            is EventModel.UnreservedModel -> state.update { current ->
                event.eventData.toIntOrNull()?.let { current.copy(seats = current.seats - it) } ?: current
            }
            is EventModel.ClearModel -> state.update { it.copy(seats = emptyList(), deadline = null) }
            is EventModel.FinishReservationModel -> event.timer?.let { timer ->
                val deadline = timer.start + timer.duration
                if (deadline > 0) state.update { it.copy(deadline = deadline) } else showErrorAndLeave()
            }
            is EventModel.TimeoutModel -> actionDispatcher.dispatch(PopBackStackAction)
            null -> showErrorAndLeave()
        }
    }

    private fun showErrorAndLeave() {
        actionDispatcher.dispatch(
            ShowAlertSnackBarAction(
                AlertSnackBarData(
                    id = System.currentTimeMillis().toString(),
                    title = stringProvider.getString(R.string.error_alert),
                    icon = R.drawable.ic_alert,
                    type = AlertSnackBarType.ERROR,
                )
            )
        )
        actionDispatcher.dispatch(PopBackStackAction)
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface Factory {
        fun create(scope: CoroutineScope, screen: CinemaSeatSelectionScreenViewModel): CinemaSeatSelectionScreenActionsImpl
    }
}
