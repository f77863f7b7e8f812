/*
 * Backs the bottom-sheet filter screen. It reads its arguments from saved state, seeds its state
 * with LoadingReducer, and exposes a lazily built action dispatcher as its FiltersView commands.
 */
package ge.tnet.superapp.features.filter.bottomsheet.codegen

import androidx.lifecycle.SavedStateHandle
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import filters.screen.FiltersContract
import filters.screen.LoadingReducer
import ge.tnet.superapp.core.product.SuperViewModel
import app.coroutines.closeableScope
import kotlinx.coroutines.flow.MutableStateFlow

class FilterBottomSheetScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: FilterBottomSheetActionDispatcher.ActionDispatcherFactory
) : SuperViewModel(actionDispatcher), FiltersContract {
    /**
     * A missing "args" entry in saved state throws during construction, so the screen cannot start
     * without it.
     */
    override val args: FiltersContract.FilterArgs =
        savedStateHandle.get<FiltersContract.FilterArgs>("args")
            ?: throw NullPointerException("parcel value not found")

    /**
     * Declared after args because args is read here during construction; if the two were
     * reordered, args would not yet be set.
     */
    override val state: MutableStateFlow<FiltersContract.FiltersState> =
    MutableStateFlow(LoadingReducer(this)
    .invoke(args))

    /**
     * Created on the first read of commands, so closeableScope() is only called when a command is
     * first used.
     */
    private val actions by lazy { actionsFactory.create(closeableScope(), this) }

    override val commands: FiltersContract.FiltersView
        get() = actions

    /**
     * Returns the given action as it is.
     */
    override fun onAction(action: Action) = action.also {
        when (action) {
            is IdentifiedAction -> {
                // Identified actions are only matched by their type; none of them is handled here.
                when (action::class) {
                }
            }
            else -> Unit
        }
    }
}
