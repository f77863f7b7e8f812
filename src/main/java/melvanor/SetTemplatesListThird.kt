/*
 * Invoking this replaces templatesList in the view model's state with the given data. All other
 * state fields survive the copy, and update applies the change atomically on the flow.
 */
package melvanor

import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import kotlinx.coroutines.flow.update

class SetTemplatesListThird(
    val viewModel: MelsaRixScreenViewModel
) : (List<TemplatesListStateModel>) -> Unit {

    override fun invoke(data: List<TemplatesListStateModel>) {
        viewModel.state.update { state -> state.copy(templatesList = data) }
    }
}
