/*
 * Acts as a function value that writes the given list into the state's templatesList. The copy
 * keeps all other fields, and MutableStateFlow.update retries until the change applies atomically.
 */
package melvanor

import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import kotlinx.coroutines.flow.update

class SetTemplatesListFourth(
    val viewModel: MelsaRixScreenViewModel
) : (List<TemplatesListStateModel>) -> Unit {

    override fun invoke(data: List<TemplatesListStateModel>) {
        viewModel.state.update { state -> state.copy(templatesList = data) }
    }
}
