/*
 * Saves edits to an existing template through the templates repository, using the id from the
 * navigation args and the current title, image id and personal number fields. On success it marks
 * the UI state OK and shows a snackbar. It then dispatches refreshes for other screens: the
 * NorreVio title, the merchant only when opened from search, MelsaRix data and the dashboard.
 * Finally it navigates back to the details route. On failure only handleError runs.
 */
package norreVio.coroutines

import app.norreVio.actions.NorreVioAction
import app.dashboard.DashboardAction
import fields.getFieldValue
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioField
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm.ManageNorreVioScreenViewModel
import melsarix.MelsaRixAction
import kotlinx.coroutines.flow.update
import app.navigation.actions2.UpdateMerchantAction
import app.ui.action2.ActionNavigateBackTo

internal suspend fun editNorreVioCoroutine(model: ManageNorreVioScreenViewModel) = with(model) {
    val repository = templatesRepository
    val args = navigationArgs

    val state = _uiState.value
    repository.updateTemplate(
        id = args.norreVioId,
        title = state.getFieldValue(ManageNorreVioField.TITLE),
        groupId = "",
        imageId = state.selectedImageId.orEmpty(),
        personalNumber = state.getFieldValue(ManageNorreVioField.PERSONAL_NUMBER)
    ).onSuccess { result ->
        _uiState.update { it.copy(uiState = UiState.OK) }
        showSuccessSnackBar()

        // The title sent on is the one from the repository result, not the local field value.
        actionDispatcher.dispatch(NorreVioAction.UpdateNorreVioAction(result.title))

        if (args.mode == ModeType.EDIT_FROM_SEARCH) {
            actionDispatcher.dispatch(UpdateMerchantAction)
        }

        actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)

        actionDispatcher.dispatch(DashboardAction.UpdateDashboardData(false))

        // The route string is passed with its brace placeholders exactly as written, and no values
        // are filled in here.
        actionDispatcher.dispatch(
            ActionNavigateBackTo(
                "NorreVioDetailsScreen?norreVioName={norreVioName},norreVioId={norreVioId},modeType={modeType}"
            )
        )
    }.onFailure { error ->
        handleError(error)
    }
    // The trailing Unit makes the with block, and so the function, return Unit instead of the
    // Result from the chain.
    Unit
}
