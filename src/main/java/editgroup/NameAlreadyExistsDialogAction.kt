/*
 * Opens the name-already-exists error dialog by navigating to a route whose errorMessage argument
 * is the group name's error message, URL-encoded.
 */
package editgroup

import app.navigation.encodeUrlArgument
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import e10.EditGroupScreenState

internal class NameAlreadyExistsDialogAction(
    private val eventSink: ActionDispatcher,
    private val viewModel: EditGroupScreenState
) : () -> Unit {
    override fun invoke() {
        // A null message becomes an empty string, so the errorMessage parameter is always present.
        eventSink
            .invoke(
                NavigateAction(
                    destination = "NameAlreadyExistsErrorDialogScreen?errorMessage=${
                        viewModel.groupName.errorMessage.orEmpty().encodeUrlArgument()
                    }"
                )
            )
    }
}
