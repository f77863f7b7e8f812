/*
 * Handles an order-initialization event for the search screen by clearing its selection through
 * the screen's commands.
 */
package selvodor

import app.mvi.ScreenEventHandler
import app.mvi.ScreenModel
import app.railway.search2.SearchContract
import app.ui.action2.IdentifiedAction
import kotlinx.coroutines.CoroutineScope
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorEvent

class SelvoDorBackHandler() : ScreenEventHandler<ScreenModel<*, *, *, *>, IdentifiedAction> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        event: IdentifiedAction
    ) {
        // Both casts throw ClassCastException if the screen is not a SearchContract or the event
        // is another type.
        val searchScreen = screen as SearchContract
        event as RailwaySelvoDorEvent.InitializeOrderEvent
        searchScreen.commands.clearSelection()
    }
}
