/*
 * Stores a new debt list and selection in the screen state, marking it OK and deriving the
 * all-selected, mixed and synced flags from that selection.
 */
package m10

import com.google.android.gms.internal.measurement.p9_2
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import kotlinx.coroutines.flow.update

internal class SyncDebtSelectionCountLambda(private val model: GroupDetailsScreenViewModel): (List<GroupDetailsStateModel>, Set<GroupDetailsStateModel>) -> Unit{

    override fun invoke(debt: List<GroupDetailsStateModel>, selectedTemplatesList: Set<GroupDetailsStateModel>) {
        // update can rerun this block on concurrent writes, so it only reads state and returns a
        // copy.
        model.state.update {
            val selectedList = selectedTemplatesList.toList()
            val allSelected = p9_2.S(selectedList, it.templatesList)
            // Mixed means some but not all: with 5 templates, 2 selected gives true, while 0 or 5
            // give false.
            val mixedMode = it.templatesList.size > selectedTemplatesList.size && selectedTemplatesList.isNotEmpty()
            it.copy(
                uiState = UiState.OK,
                templatesMod = debt,
                isAllSelected = allSelected,
                selectedTemplatesList = selectedList,
                isMixedSelection = mixedMode,
                isTemplatesModSynced = p9_2.p(debt, selectedList),
            )
        }
    }

}
