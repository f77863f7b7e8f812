/*
 * Opens or closes the passenger templates picker and records which passenger section it belongs
 * to, both in one state update.
 */
package sydeVia

import app.ui.action2.Action
import railway.passengers.PassengerDetailsContract
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

internal class SetPassengerFilterActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screenModel: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        screenModel as PassengerDetailsContract
        action as PassengerDetailsAction.OpenPassengerTemplates

        screenModel.state.update {
            // The index from the action is written even when value is false, so
            // selectedPassengerDetailsIndex always holds the last index passed.
            it.copy(
                openPassengerTemplates = action.value,
                selectedPassengerDetailsIndex = action.index
            )
        }
    }
}
