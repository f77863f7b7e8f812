/*
 * Turns a key click into a category filter dispatch only while the captured UI state is OK; any
 * other state ignores the click.
 */
package app.lifecycle2

import app.petrol.actions.PetrolAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.ui.models.UiState

internal class KeyClickHandler(private val uiState: UiState, private val viewModel: ActionDispatcher) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        if (uiState is UiState.OK) {
            viewModel.dispatch(PetrolAction.PetrolCategoryFilter(p1))
        }
    }
}
