/*
 * Turns filter details view callbacks into FilterDetailsAction values and routes each one to a
 * ScreenEffectHandler chosen by the action's class. The scope and screen contract given at
 * construction are passed to every handler call. If an action has no matching entry in the map, it
 * is only logged.
 */
package ge.tnet.superapp.features.filter.details.codegen

import app.filter.details.FilterDetailsContract
import app.lifecycle.CloseableCoroutineScope
import app.mvi.ScreenEffectHandler

import ge.tnet.superapp.features.filter.common.model.DetailsItem

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber


class FilterDetailsActionHandler internal constructor(
    private val scope: CoroutineScope,
    private val screen: FilterDetailsContract,
    private val delegates: Map<Class<out FilterDetailsAction>, @JvmSuppressWildcards ScreenEffectHandler<FilterDetailsContract, FilterDetailsAction>>,
) : FilterDetailsContract.FilterDetailsView {
    override fun dismiss() {
        dispatch(FilterDetailsAction.LoadNextItems)
    }

    override fun onApply() {
        dispatch(FilterDetailsAction.SubmitFilters)
    }

    override fun onItemSelected(item: DetailsItem) {
        dispatch(FilterDetailsAction.SelectItem(item))
    }

    override fun onSearchQueryChanged(value: String) {
        dispatch(FilterDetailsAction.SearchFilter(value))
    }

    override fun onClearSearch() {
        dispatch(FilterDetailsAction.SetupData)
    }

    // Hands the action to the first delegate registered for its class, matched by class name
    fun dispatch(actions: FilterDetailsAction) {
        // Matching uses the action's exact class name, so a SearchFilter matches the SearchFilter
        // key whatever its value; with no match the elvis branch logs a warning and drops the
        // action.
        delegates
            .filterKeys { it.name == actions.javaClass.name }
            .values
            .firstOrNull()
            ?.let {
                Timber.d("Delegate $actions handled by ${it.javaClass.simpleName}")
                it.handle(scope, screen, actions)
            }
            ?: Timber.w("Delegate $actions not handled")
    }

    /**
     * The constructor is internal, so callers get instances through this factory, which takes the
     * view model's closeable scope and the view model as the screen.
     */
    interface Factory {
        fun create(
            scope: CloseableCoroutineScope,
            screen: FilterDetailsScreenViewModel,
        ): FilterDetailsActionHandler
    }
}
