/*
 * Turns view callbacks from FilterScreenContract.FilterScreenView into FilterAction instances and
 * routes each one to a delegate handler. The delegate map is keyed by action class. dispatch finds
 * the entry whose key has the same class name as the action and hands it the scope and view model
 * given at creation. The factory interface supplies those two values, and FilterScreenViewModel
 * exposes an instance as its commands.
 */
package ge.tnet.superapp.features.filter.codegen

class FilterActionDispatcher(private val scope: app.lifecycle.CloseableCoroutineScope, private val
        screen: FilterScreenViewModel, private val delegates: com.google.common.collect.ImmutableMap<Class<*>,
        app.mvi.ScreenEffectHandler<filter.screen.FilterScreenContract, FilterAction>>) :
        filter.screen.FilterScreenContract.FilterScreenView {
    override fun showMiniFilterGroup(group: ge.tnet.superapp.features.filter.common.model.MiniFilterGroup) {
        this.dispatch(FilterAction.ClearFilterGroupAction(group))
    }

    override fun showPriceRange(range: ge.tnet.superapp.features.filter.common.model.PriceRange) {
        this.dispatch(FilterAction.ChangePriceAction(range))
    }

    override fun clear() {
        this.dispatch(FilterAction.ClearAction)
    }

    override fun onItemSelected(property: ge.tnet.superapp.features.filter.common.model.FiltersItem, filterGroup:
            ge.tnet.superapp.features.filter.common.model.FilterGroup) {
        this.dispatch(FilterAction.SelectPropertyAction(property, filterGroup))
    }

    override fun onRangeChanged(title: String, categoryId: String, groupId: String) {
        this.dispatch(FilterAction.OpenDetailsAction(title, categoryId, groupId))
    }

    override fun onItemDeselected(property: ge.tnet.superapp.features.filter.common.model.FiltersItem, filterGroup:
            ge.tnet.superapp.features.filter.common.model.FilterGroup) {
        this.dispatch(FilterAction.SelectFrequentlyChosenPriceRangeAction(property, filterGroup))
    }

    override fun setLoading(`value`: Boolean) {
        this.dispatch(FilterAction.GetDataAction(`value`))
    }

    override fun showResults() {
        this.dispatch(FilterAction.SearchAction())
    }

    private fun dispatch(action: FilterAction) {
        // Keys are compared by fully qualified class name rather than by Class identity, and only
        // the exact runtime class matches, so a delegate registered for a parent type is not
        // found.
        val handlers = (this.delegates).filterKeys {
            it.name == action::class.java.name
        }.values
        // If several keys share the name, the first one in the map's iteration order wins.
        val handler = handlers.firstOrNull()
        if (handler != null) {
            val handlerClass = handler::class.java.simpleName
            timber.log.Timber.i("Delegate $action handled by $handlerClass")
            handler.handle(scope, screen, action)
        } else {
            // Unmatched actions are only logged and then dropped, and nothing is thrown.
            timber.log.Timber.wtf("Delegate $action not handled")
        }
    }

    interface FilterActionDispatcherFactory {
        fun create(scope: app.lifecycle.CloseableCoroutineScope, screen: FilterScreenViewModel):
                ge.tnet.superapp.features.filter.codegen.FilterActionDispatcher
    }
}
