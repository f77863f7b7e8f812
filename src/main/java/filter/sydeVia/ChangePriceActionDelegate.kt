/*
 * Handles a price-range change on the filter screen in two stages. First it stores the new range
 * in the selected filters right away. Then it launches a coroutine that fetches the matching
 * result count and writes it back as searchCount. Several requests can be in flight at once, and
 * the last step keeps stale ones from overwriting the count.
 */
package filter.sydeVia

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import filter.screen.FilterScreenContract
import filtercount.FilterCountService
import ge.tnet.superapp.features.filter.codegen.FilterAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangePriceActionDelegate(
    private val repository: FilterCountService,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // These casts throw ClassCastException if the handler is registered for another screen or
        // action type.
        screen as FilterScreenContract
        val changePriceAction = action as FilterAction.ChangePriceAction
        screen.state.update {
            it.copy(selectedFilters = screen.state.value.selectedFilters.copy(priceRange = changePriceAction.range))
        }

        coroutineScope.launch {
            // The count uses the price from the action and the properties from the state current
            // at request time; it is applied only while that price is still selected.
            val categoryId = (screen.args as FilterScreenContract.FilterScreenArgs).categoryId
            val selectedFilter = screen.state.value.selectedFilters
            val count = repository.count(
                categoryId = categoryId,
                priceFrom = changePriceAction.range.priceFrom,
                priceTo = changePriceAction.range.priceTo,
                propertyIds = selectedFilter.selectedProperties.map { it.id },
            )
            screen.state.update {
                // Example: the user picks range A, then range B before A's count returns. A's
                // result then finds B selected and is dropped, so only B's request sets the count.
                if (it.selectedFilters.priceRange != changePriceAction.range) {
                    it
                } else {
                    it.copy(searchCount = count)
                }
            }
        }
    }
}
