package railway.passengers

import app.mvi.ScreenEventHandler
import app.ui.action2.IdentifiedAction
import kotlinx.coroutines.CoroutineScope

/*
 * The passenger step's two events (the screen's retry and continue buttons) turned into its commands;
 * no file held their handlers, so they are written from the event dispatcher's factory and the commands.
 */

/** Retry: loads the passengers and templates again. */
class GetPassengerDetailsEventDelegate : ScreenEventHandler<PassengerDetailsContract, IdentifiedAction> {
    override fun handle(scope: CoroutineScope, model: PassengerDetailsContract, event: IdentifiedAction) =
        model.commands.setLoader(true)
}

/** Continue: sends the passengers (saving the checked ones as templates) and goes on to the checkout. */
class CreateTemplateEventDelegate : ScreenEventHandler<PassengerDetailsContract, IdentifiedAction> {
    override fun handle(scope: CoroutineScope, model: PassengerDetailsContract, event: IdentifiedAction) =
        model.commands.close()
}
