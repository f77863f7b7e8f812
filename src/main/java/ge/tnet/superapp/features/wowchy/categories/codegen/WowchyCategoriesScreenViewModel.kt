/*
 * Holds state for the Wowchy categories screen in a StateFlow seeded from navigation arguments,
 * and builds its effects handler from a factory on first use.
 */
package ge.tnet.superapp.features.wowchy.categories.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction as ScreenAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import args.WowchyCategoriesArgs
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import routing.toArgs
import screen.ScreenEffects
import wowchycategories.WowchyCategoriesContract
import wowchycategories.WowchyCategoriesInitialState

internal class WowchyCategoriesScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: WowchyCategoriesActions.ActionsFactory,
) : SuperViewModel(actionDispatcher), WowchyCategoriesContract {

    /**
     * The initial state is built from WowchyCategoriesArgs read out of savedStateHandle.
     */
    private val stateFlow: MutableStateFlow<WowchyCategoriesContract.State> =
        MutableStateFlow(WowchyCategoriesInitialState(savedStateHandle.toArgs(WowchyCategoriesArgs::class)))

    override val state: StateFlow<WowchyCategoriesContract.State>
        get() = stateFlow

    /**
     * actionsFactory.create runs only when effects is first read, and it receives viewModelScope
     * and this view model.
     */
    private val effectsLazy = lazy { actionsFactory.create(viewModelScope, this) }

    override val effects: ScreenEffects by effectsLazy

    /**
     * Every action, identified or not, is returned unchanged.
     */
    override fun onAction(action: Action): Action {
        if (action is ScreenAction) {
            action::class
        }
        return action
    }
}
