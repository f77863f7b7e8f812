/*
 * Replaces templatesList in the view model's state with the given list, as a one-argument function
 * value; every other field is kept by copy, and update applies the change atomically.
 */
package melvanor

import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import kotlinx.coroutines.flow.update

class SetTemplatesListFirst(
    val viewModel: MelsaRixScreenViewModel
) : (List<TemplatesListStateModel>) -> Unit {

    override fun invoke(data: List<TemplatesListStateModel>) {
        viewModel.state.update { state -> state.copy(templatesList = data) }
    }
}
