/*
 * Backs the filter details screen. It reads its arguments from saved state and seeds a state flow
 * from them. It builds the action handler lazily, and the view's commands reach handlers through
 * it.
 */
package ge.tnet.superapp.features.filter.details.codegen

import androidx.lifecycle.SavedStateHandle

import app.coroutines.closeableScope
import app.filter.details.DefaultFilterDetailsState
import app.filter.details.FilterDetailsContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction

import ge.tnet.superapp.core.product.SuperViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FilterDetailsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: FilterDetailsActionHandler.Factory,
) : SuperViewModel(actionDispatcher),
    FilterDetailsContract {
    /**
     * Reads the args stored under the "args" key; if they are missing, construction fails with a
     * NullPointerException.
     */
    override val args = savedStateHandle.get<FilterDetailsContract.FilterDetailsArgs>("args")
        ?: throw NullPointerException("parcel value not found")
    override val commands: FilterDetailsContract.FilterDetailsView
        get() = actionHandler
    /**
     * Lazy, so the factory runs on the first read of commands, when this view model is already
     * fully built and can be passed as the screen.
     */
    private val actionHandler: FilterDetailsActionHandler by lazy {
        actionsFactory.create(closeableScope(), this)
    }

    /**
     * Declared after args because Kotlin runs property initializers in order; placed earlier, args
     * would still be null here.
     */
    override val state: MutableStateFlow<FilterDetailsContract.FilterDetailsState> =
        MutableStateFlow(DefaultFilterDetailsState(args = args))

    /**
     * Every branch is empty, so any action is returned unchanged.
     */
    override fun onAction(action: Action): Action {
        when (action) {
            is IdentifiedAction -> when (action::class) {
                else -> {
                    // No identified action is handled by this screen
                }
            }

            else -> {
                // Other actions pass through unchanged
            }
        }
        return action
    }
}
