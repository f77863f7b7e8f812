/*
 * Applies a frequently chosen price shortcut. The shortcut's affects list supplies the from and to
 * prices written into the price range, and the selection of the shortcut list is rewritten in the
 * same atomic state update.
 */
package app.currency.filter

import app.ui.action2.Action
import filters.screen.FiltersContract
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction
import ge.tnet.superapp.features.filter.common.model.ShortcutAffectField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

public class ShortcutAffectsEffect : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        val screenModel = (screen as FiltersContract)
        val effectAction = (action as FilterBottomSheetAction.SelectFrequentlyChosenPriceRangeAction)
        val item = effectAction.property
        // A null affects list, or a missing PRICE_FROM or PRICE_TO entry, gives an empty string
        // for that bound: affects holding only PRICE_TO=500 gives ("", "500").
        val priceFrom =
            item.affects?.find { it.fieldType == ShortcutAffectField.PRICE_FROM }?.value ?: ""
        val priceTo =
            item.affects?.find { it.fieldType == ShortcutAffectField.PRICE_TO }?.value ?: ""

        // Selection is set from the action's copy of the item. Tapping a shortcut that is already
        // selected clears every item, and tapping an unselected one selects only that one. A null
        // priceRange stays null.
        screenModel.state.update {
            it.copy(
                priceRange = screenModel.state.value.priceRange?.copy(
                    priceFrom, priceTo
                ),
                // Only the picked shortcut can stay selected; every other item is deselected.
                data = it.data.copy(
                    items = it.data.items.map { itemProperty ->
                        itemProperty.copy(isSelected = itemProperty.id == item.id && !item.isSelected)
                    })
            )
        }
    }
}
