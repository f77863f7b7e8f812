/*
 * Loads refreshed debt rows into templatesMod and switches the screen into debt mode with a
 * Refreshing state, one allowed selection and a zero, visible debt sum.
 */
package m10

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import kotlinx.coroutines.flow.update
import java.math.BigDecimal

internal class UpdateDataLambda(private val model: GroupDetailsScreenViewModel): (List<GroupDetailsStateModel>) -> Unit {

    override fun invoke(updatedData: List<GroupDetailsStateModel>) {
        model.state.update {
            // All selection flags are cleared but selectedTemplatesList is kept, so the flags stay
            // false until a sync call recomputes them.
            it.copy(
                uiState = UiState.Refreshing,
                templatesMod = updatedData,
                isDebtMode = true,
                maxDebtSelectionCount = 1,
                isAllSelected = false,
                isMixedSelection = false,
                isTemplatesModSynced = false,
                showDebtSum = true,
                debtSum = BigDecimal.ZERO
            )
        }
    }

}
