/*
 * Replaces the debt list and selection in screen state in one atomic update, setting the state to
 * OK and recomputing the all-selected, mixed and synced flags.
 */
package m10

import com.google.android.gms.internal.measurement.p9_2
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import kotlinx.coroutines.flow.update

internal class SyncDebtSelectionLambda(private val model: GroupDetailsScreenViewModel): (List<GroupDetailsStateModel>, Set<GroupDetailsStateModel>) -> Unit {

    override fun invoke(
        debt: List<GroupDetailsStateModel>,
        selectedTemplatesList: Set<GroupDetailsStateModel>
    ){
        model.state.update {
            // The set becomes a list in the set's iteration order, which is what gets stored and
            // compared.
            val selectedList = selectedTemplatesList.toList()
            val allSelected = p9_2.S(selectedList, it.templatesList)
            // An empty selection is never mixed; with 4 templates, 3 selected is mixed and 4 is
            // not.
            val mixedMode = selectedTemplatesList.isNotEmpty() && selectedTemplatesList.size < it.templatesList.size
            it.copy(
                uiState = UiState.OK,
                templatesMod = debt,
                isAllSelected = allSelected,
                selectedTemplatesList = selectedList,
                isMixedSelection = mixedMode,
                isTemplatesModSynced = p9_2.p(debt, selectedList)
            )
        }
    }

}
