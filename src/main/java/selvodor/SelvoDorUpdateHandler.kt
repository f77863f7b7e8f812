/*
 * Copies passenger counts chosen for the SelvoDor route into the search screen state after popping
 * the back stack. It updates the arguments state and, when it is non-null, the edited search
 * section.
 */
package selvodor

import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import app.ui.action2.PopBackStackAction
import app.mvi.ScreenEventHandler
import app.mvi.ScreenModel
import app.search.events.PassengersSelectedEvent
import app.railway.search2.SearchContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SelvoDorUpdateHandler(val actionDispatcher: ActionDispatcher) : ScreenEventHandler<ScreenModel<*, *, *, *>, IdentifiedAction> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        event: IdentifiedAction
    ) {
        val searchScreen = screen as SearchContract
        event as PassengersSelectedEvent
        // Only an exact route match is handled, and events for other routes change nothing.
        if (event.route == "RailwaySelvoDorScreen?args={args}") {
            actionDispatcher.dispatch(PopBackStackAction)
            searchScreen.state.update {
                it.copy(
                    argsState = it.argsState.copy(
                        numberOfAdults = event.adultQuantity,
                        numberOfTeenagers = event.teenagerQuantity,
                        numberOfPassengers = event.totalQuantity,
                        disability = if (event.isDisabledPassenger) 1 else 0
                    ),
                    editedSearchSection = it.editedSearchSection?.copy(
                        selectedAmount = event.totalQuantity,
                        adultQuantity = event.adultQuantity,
                        teenagerQuantity = event.teenagerQuantity,
                        isDisabledPassenger = event.isDisabledPassenger
                    )
                )
            }
        }
    }
}
