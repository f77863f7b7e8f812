/*
 * Function object that, each time it is called, dispatches the group details NotifyEvent action
 * through the view model's dispatcher.
 */
package m10

import action.GroupDetailsScreenAction as GroupDetailsAction
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel

internal class NotifyEventLambda(private val viewModel: GroupDetailsScreenViewModel): () -> Unit{

    override fun invoke() {
        viewModel.actionDispatcher.dispatch(GroupDetailsAction.NotifyEvent)
    }

}
