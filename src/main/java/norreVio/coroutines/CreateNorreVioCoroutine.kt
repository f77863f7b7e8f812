/*
 * Builds a create request from the field values in the view model's current UI state and sends it
 * through the view model's repository. On failure it hands the error to the view model and stops.
 * On success it marks the UI state OK, shows a snackbar and dispatches a dashboard refresh. It
 * then navigates back: to MelsaRixScreen with a MelsaRix data refresh in
 * CREATE_FROM_GROUPS_AND_TEMPLATES mode, otherwise to Payments.
 */
package norreVio.coroutines

import app.dashboard.DashboardAction
import fields.getFieldValue
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioField
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm.ManageNorreVioScreenViewModel
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.ManageNorreVioRequestBody
import melsarix.MelsaRixAction
import kotlinx.coroutines.flow.update
import app.ui.action2.ActionNavigateBackTo

internal suspend fun createNorreVioCoroutine(model: ManageNorreVioScreenViewModel) {
    val repository = model.norreVioRepository
    // The state is read once, so the request carries the field values as they were when the call
    // started.
    val state = model._uiState.value

    // The constructor arguments are positional: personal number, vehicle number, passport number,
    // image id, then title.
    val body = ManageNorreVioRequestBody(
        state.getFieldValue(ManageNorreVioField.PERSONAL_NUMBER),
        state.getFieldValue(ManageNorreVioField.VEHICLE_NUMBER),
        state.getFieldValue(ManageNorreVioField.PASSPORT_NUMBER),
        state.selectedImageId ?: "",
        state.getFieldValue(ManageNorreVioField.TITLE),
    )

    repository.createNorreVio(body)
        .getOrElse {
            model.handleError(it)
           // The early return skips the whole success path, so after a failure there is no
           // snackbar, no refresh and no navigation.
           return
        }

    model._uiState.update {
        it.copy(uiState = UiState.OK)
    }
    model.showSuccessSnackBar()
    model.actionDispatcher.dispatch(DashboardAction.UpdateDashboardData(false))

    if (model._uiState.value.mode == ModeType.CREATE_FROM_GROUPS_AND_TEMPLATES) {
        model.actionDispatcher.dispatch(ActionNavigateBackTo("MelsaRixScreen"))
        model.actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)
    } else {
        model.actionDispatcher.dispatch(ActionNavigateBackTo("Payments"))
    }
}
