/*
 * Stores a new templatesMod and selection list in screen state, marking it OK and recomputing the
 * selection flags; unlike the set-based variants, the selection arrives as a list.
 */
package m10

import com.google.android.gms.internal.measurement.p9_2
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import kotlinx.coroutines.flow.update

internal class SyncSelectedTemplatesLambda(private val model: GroupDetailsScreenViewModel): (List<GroupDetailsStateModel>, List<GroupDetailsStateModel>) -> Unit{

    override fun invoke(
        templatesMod: List<GroupDetailsStateModel>,
        selectedTemplatesList: List<GroupDetailsStateModel>
    ) {
        model.state.update {
            // The given list is used as is for both the all-selected check and the stored
            // selection.
            val allSelected = p9_2.S(selectedTemplatesList, it.templatesList)
            // Size counts entries, so a duplicate counts twice: with 3 templates, [a, a] is mixed.
            val mixedMode = it.templatesList.size > selectedTemplatesList.size && selectedTemplatesList.isNotEmpty()
            it.copy(
                uiState = UiState.OK,
                templatesMod = templatesMod,
                isAllSelected = allSelected,
                selectedTemplatesList = selectedTemplatesList,
                isMixedSelection = mixedMode,
                isTemplatesModSynced = p9_2.p(templatesMod, selectedTemplatesList.toList())
            )
        }
    }

}
