package m10

import groupdetails.GroupDetailsAction

/**
 * Runs as a no-argument callback that only sends NotifyEvent to the screen's event channel.
 */
internal class NotifyEventLambda(private val viewModel: GroupDetailsScreenViewModel): () -> Unit{

    override fun invoke() {
        viewModel.eventSender.send(GroupDetailsAction.NotifyEvent)
    }

}
