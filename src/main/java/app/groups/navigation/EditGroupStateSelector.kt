/*
 * Function object that picks the edit-group view model's state flow; it is typed StateFlow<*>, so
 * callers cast its values.
 */
package app.groups.navigation

import ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel
import kotlinx.coroutines.flow.StateFlow

internal object EditGroupStateSelector : (EditGroupScreenViewModel) -> StateFlow<*> {
    override fun invoke(viewModel: EditGroupScreenViewModel): StateFlow<*> = viewModel.state
}
