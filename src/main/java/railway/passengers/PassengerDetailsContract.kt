/*
 * Defines the screen model contract for the railway passenger details screen. The screen's state
 * lives in a MutableStateFlow of State, and View2 lists the commands the screen accepts. The
 * commands cover dialogs, the loader, passenger templates, section expansion, snack bars and
 * closing. Effect is a reducer over identified actions. PassengerDetailsStateMapper builds the
 * first State and fills in only timeoutTimeStamp from the screen arguments.
 */
package railway.passengers

import app.args.RailwayPassengerDetailsArgs
import app.mvi.ScreenModel
import app.mvi.ScreenReducer
import app.mvi.ScreenCommands
import timer.TimerDuration
import app.ui.action2.IdentifiedAction
import ge.tnet.superapp.core.ui.models.UiState
import passenger.details.PassengerField
import kotlinx.coroutines.flow.MutableStateFlow
import passenger.details.PassengerDetailsSection
import passenger.field.error.PassengerFieldErrorDialogState
import passengerlist.PassengerTemplateState

interface PassengerDetailsContract : ScreenModel<RailwayPassengerDetailsArgs, PassengerDetailsContract.State, PassengerDetailsContract.View2, PassengerDetailsContract.Effect> {

    /** Every delegate updates the state. */
    override val state: MutableStateFlow<State>


    /**
     * The defaults describe a screen that is still loading: no sections, no templates, the first
     * index selected, no timer and a zero timeout until the mapper sets it.
     */
    data class State(
        val uiState: UiState = UiState.Loading,
        val passengerDetailsSections: List<PassengerDetailsSection> = emptyList(),
        val openPassengerTemplates: Boolean = false,
        val selectedPassengerDetailsIndex: Int = 0,
        val passengerTemplates: List<PassengerTemplateState> = emptyList(),
        val displayLoader: Boolean = false,
        val canProcessed: Boolean = false,
        val timeoutTimeStamp: Long = 0,
        val timerDuration: TimerDuration? = null,
        val passengerFieldErrorDialog: PassengerFieldErrorDialogState = PassengerFieldErrorDialogState()
    )

    interface Effect : ScreenReducer<IdentifiedAction>

    interface View2 : ScreenCommands {
        fun showDialog(index: Int, value: String, fieldType: PassengerField)
        fun setLoader(isInitial: Boolean)
        fun updatePassengerTemplate(index: Int, template: PassengerTemplateState)
        fun setPassengerTemplateOpen(index: Int, value: Boolean)
        fun setSectionExpanded(index: Int, value: Boolean)
        fun showFieldErrorDialog(errorState: PassengerFieldErrorDialogState)
        // This takes a template id rather than message text.
        fun showSnackBar(templateId: String)
        fun close()
    }
}
