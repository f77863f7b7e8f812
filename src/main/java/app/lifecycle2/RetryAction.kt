/*
 * A retry callback that dispatches a refresh action each time it is invoked.
 */
package app.lifecycle2

import app.petrol.actions.PetrolAction
import app.ui.action2.ActionDispatcher

internal class RetryAction(val viewModel: ActionDispatcher) : Function0<Unit> {

    override fun invoke() {
        viewModel.dispatch(PetrolAction.Refresh);
    }
}
