/*
 * Takes a set of selected templates, stores it as a list together with templatesMod, marks the
 * state OK and recomputes the all-selected, mixed and synced flags in one update.
 */
package m10

import com.google.android.gms.internal.measurement.p9_2
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import kotlinx.coroutines.flow.update

internal class SyncSelectedTemplatesSetLambda(private val model: GroupDetailsScreenViewModel): (List<GroupDetailsStateModel>, Set<GroupDetailsStateModel>) -> Unit{

    override fun invoke(
        templatesMod: List<GroupDetailsStateModel>,
        selectedTemplatesList: Set<GroupDetailsStateModel>
    ) {
        model.state.update {
            // One list is built from the set and reused for every check and for the stored
            // selection, so all of them see the same order.
            val selectedList = selectedTemplatesList.toList()
            val allSelectedRaw = p9_2.S(selectedList, it.templatesList)
            // This follows the current selection alone. If the state was already all-selected, an
            // all-selected result keeps isAllSelected.
            val allSelected = allSelectedRaw
            // With 6 templates, 0 selected or 6 selected is not mixed; 1 to 5 is.
            val mixedMode = selectedTemplatesList.isNotEmpty() && selectedTemplatesList.size < it.templatesList.size
            it.copy(
                uiState = UiState.OK,
                templatesMod = templatesMod,
                isAllSelected = allSelected,
                selectedTemplatesList = selectedList,
                isMixedSelection = mixedMode,
                isTemplatesModSynced = p9_2.p(templatesMod, selectedList)
            )
        }
    }

}
