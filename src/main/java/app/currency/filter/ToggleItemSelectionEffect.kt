/*
 * Flips the isSelected flag of the filter item whose id matches the tapped property. All other
 * items and the rest of the state stay unchanged, within one atomic state update.
 */
package app.currency.filter

import app.ui.action2.Action
import filters.screen.FiltersContract
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

public class ToggleItemSelectionEffect : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        val screenModel = (screen as FiltersContract)
        val effectAction = (action as FilterBottomSheetAction.SelectPropertyAction)

        screenModel.state.update {
            it.copy(
                data = it.data.copy(
                    items = it.data.items.map { itemProperty ->
                        if (effectAction.property.id == itemProperty.id) {
                            // The new value comes from the item in the current state, not from the
                            // action's copy, so repeated taps alternate even if the action carries
                            // an old flag. Every item sharing the id is flipped.
                            itemProperty.copy(isSelected = !itemProperty.isSelected)
                        } else {
                            itemProperty
                        }
                    })
            )
        }
    }
}
