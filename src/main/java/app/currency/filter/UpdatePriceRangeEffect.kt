/*
 * Writes the from and to prices carried by a price-change action into the screen's price range.
 */
package app.currency.filter

import app.ui.action2.Action
import filters.screen.FiltersContract
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

public class UpdatePriceRangeEffect : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        val screenModel = (screen as FiltersContract)
        val effectAction = (action as FilterBottomSheetAction.ChangePriceAction)

        // The values go to copy by position, so they fill the first two constructor parameters of
        // the price range type. When priceRange is null, nothing is stored.
        screenModel.state.update {
            it.copy(
                priceRange = screenModel.state.value.priceRange?.copy(
                    effectAction.priceFrom,
                    effectAction.priceTo
                )
            )
        }
    }
}
