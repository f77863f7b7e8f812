/*
 * Stores the dialog state carried by the action in passengerFieldErrorDialog, replacing any
 * previous value.
 */
package sydeVia

import app.ui.action2.Action
import railway.passengers.PassengerDetailsContract
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

internal class SetPassengerErrorActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screenModel: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // These are unchecked casts, so any other model or action type throws ClassCastException
        // before the state changes.
        screenModel as PassengerDetailsContract
        action as PassengerDetailsAction.OpenErrorDialog

        screenModel.state.update {
            it.copy(
                passengerFieldErrorDialog = action.state
            )
        }
    }
}
