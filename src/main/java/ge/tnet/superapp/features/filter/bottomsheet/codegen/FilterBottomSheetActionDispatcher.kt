/*
 * Turns FiltersView calls into FilterBottomSheetAction values and routes each one to a handler
 * looked up in the injected map. Each interface method only builds an action and calls dispatch.
 * The chosen handler receives the stored scope, the owning view model and the action. The view
 * model builds one dispatcher through ActionDispatcherFactory, passing itself and its scope.
 */
package ge.tnet.superapp.features.filter.bottomsheet.codegen

import app.lifecycle.CloseableCoroutineScope
import app.mvi.ScreenEffectHandler
import com.google.common.collect.ImmutableMap
import filters.screen.FiltersContract
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction.ChangePriceAction
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction.SelectFrequentlyChosenPriceRangeAction
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction.SelectPropertyAction
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction.SubmitFiltersAction
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FiltersItem
import timber.log.Timber

class FilterBottomSheetActionDispatcher(
    private val scope: CloseableCoroutineScope,
    private val screen: FilterBottomSheetScreenViewModel,
    private val delegates: @JvmSuppressWildcards ImmutableMap<Class<*>, ScreenEffectHandler<FiltersContract, FilterBottomSheetAction>>
) : FiltersContract.FiltersView {

    override fun showMessage(priceFrom: String, priceTo: String) {
        dispatch(ChangePriceAction(priceFrom, priceTo))
    }

    override fun dismiss() {
        dispatch(SubmitFiltersAction)
    }

    override fun selectItem(property: FiltersItem, group: FilterGroup) {
        dispatch(SelectPropertyAction(property, group))
    }

    override fun deselectItem(property: FiltersItem, group: FilterGroup) {
        dispatch(SelectFrequentlyChosenPriceRangeAction(property, group))
    }

    /**
     * Compares each map key's class name with the action's runtime class name, so
     * SubmitFiltersAction finds the handler keyed by its own class and not one keyed by
     * FilterBottomSheetAction. The first match handles the action. When nothing matches, only a
     * wtf log is written and the action goes nowhere.
     */
    fun dispatch(actions: FilterBottomSheetAction) {
        delegates.filter { (key, _) -> key.name == actions::class.java.name }
            .values
            .firstOrNull()
            ?.let {
                Timber.i("Delegate $actions handled by ${it::class.java.simpleName}")
                it.handle(scope, screen, actions)
            }
            ?: Timber.wtf("Delegate $actions not handled")
    }

    /**
     * Callers supply only the scope and the view model; the handler map is not a parameter here.
     */
    interface ActionDispatcherFactory {
        fun create(
            scope: CloseableCoroutineScope,
            screen: FilterBottomSheetScreenViewModel
        ): FilterBottomSheetActionDispatcher
    }

}
