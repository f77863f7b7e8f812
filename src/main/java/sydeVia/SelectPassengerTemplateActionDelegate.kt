/*
 * Applies a typed value to one field of one passenger section and recomputes whether the form can
 * proceed. Everything runs synchronously inside a single state update, without launching a
 * coroutine.
 */
package sydeVia

import app.ui.action2.Action
import railway.passengers.PassengerDetailsContract
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import validation.isFilled

internal class SelectPassengerTemplateActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screenModel: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        screenModel as PassengerDetailsContract
        action as PassengerDetailsAction.OnValueChange

        screenModel.state.update { state ->
            state.copy(
                passengerDetailsSections = state.passengerDetailsSections.map {
                    // Only the section with the matching index changes, and inside it only the
                    // field of the matching type. That field also loses its error flag and
                    // message.
                    if (it.index == action.index)
                        it.copy(
                            passengerDetails = it.passengerDetails.map {
                                if (it.passengerField == action.fieldType)
                                    // canProcessed is recomputed from all sections after the edit,
                                    // so clearing a field can turn it back to false.
                                    it.copy(value = action.value, hasError = false, errorMessage = null) else it
                            }
                        ) else it
                }
            ).let { it.copy(canProcessed = it.passengerDetailsSections.isFilled()) }
        }
    }
}
