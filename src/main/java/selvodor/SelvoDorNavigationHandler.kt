/*
 * Applies picked dates to the search screen when the event targets the SelvoDor route. It pops the
 * back stack, then writes the dates into the arguments state and, if present, the edited search
 * section.
 */
package selvodor

import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import app.ui.action2.PopBackStackAction
import app.mvi.ScreenEventHandler
import app.mvi.ScreenModel
import app.search.events.DateSelectedEvent
import app.railway.search2.SearchContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SelvoDorNavigationHandler(val actionDispatcher: ActionDispatcher) : ScreenEventHandler<ScreenModel<*, *, *, *>, IdentifiedAction> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        event: IdentifiedAction
    ) {
        val searchScreen = screen as SearchContract
        event as DateSelectedEvent
        // Events for any other route are ignored, and the match is exact string equality.
        if (event.route == "RailwaySelvoDorScreen?args={args}") {
            actionDispatcher.dispatch(PopBackStackAction)
            // update retries the lambda if another writer changes the state first, so the lambda
            // only builds a copy and has no side effects.
            searchScreen.state.update {
                // A null return date clears the old one and sets arrivalObjectPresent to 0, while
                // a null departure date keeps the previous one.
                it.copy(
                    argsState = it.argsState.copy(
                        departureDate = event.selectedDepartureDate ?: it.argsState.departureDate,
                        returnDate = event.selectedReturnDate,
                        arrivalObjectPresent = if (event.selectedReturnDate != null) 1 else 0
                    ),
                    editedSearchSection = it.editedSearchSection?.copy(
                        departureDate = event.selectedDepartureDate ?: it.argsState.departureDate,
                        returnDate = event.selectedReturnDate,
                        departureDateLabel = event.selectedDepartureDateLabel,
                        returnDateLabel = event.selectedReturnDateLabel
                    )
                )
            }

        }
    }

}
