/*
 * Function object returning the templates list view model's state as a star-projected StateFlow,
 * so its values need casting before use.
 */
package app.groups.navigation

import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm.TemplatesListScreenViewModel
import kotlinx.coroutines.flow.StateFlow

internal object TemplatesListStateSelector : (TemplatesListScreenViewModel) -> StateFlow<*> {
    override fun invoke(viewModel: TemplatesListScreenViewModel): StateFlow<*> = viewModel.state
}
