/*
 * Stores the passed list as the state's templatesList when invoked. The copy leaves the other
 * fields untouched, and the flow's update applies the swap atomically against concurrent writers.
 */
package melvanor

import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import kotlinx.coroutines.flow.update

class SetTemplatesListSecond(
    val viewModel: MelsaRixScreenViewModel
) : (List<TemplatesListStateModel>) -> Unit {

    override fun invoke(data: List<TemplatesListStateModel>) {
        viewModel.state.update { state -> state.copy(templatesList = data) }
    }
}
