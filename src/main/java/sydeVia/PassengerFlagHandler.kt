/*
 * Records whether a passenger section should be saved as a template: the section whose index
 * matches the action gets isTemplateChecked set to the action's value, and every other section is
 * passed through unchanged.
 */
package sydeVia

import app.ui.action2.Action
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import railway.passengers.PassengerDetailsContract
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

internal class PassengerFlagHandler : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        // Casts fail with ClassCastException unless the screen is a PassengerDetailsContract and
        // the action is SaveAsTemplate.
        screen as PassengerDetailsContract
        action as PassengerDetailsAction.SaveAsTemplate

        screen.state.update { state ->
            state.copy(passengerDetailsSections = state.passengerDetailsSections.map { section ->
                if (section.index == action.index) {
                    section.copy(
                        isTemplateChecked = action.value
                    )
                } else {
                    section
                }
            })
        }
    }
}
