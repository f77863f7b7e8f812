package state

import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioInputModel
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel

/**
 * The car template form (ManageNorreVioScreenViewModel): its inputs in field order, the car
 * pictures to choose from (predefined ones and at most one upload), the chosen picture's id and
 * the path of a picked photo until its upload ends.
 */
data class ManageCarTemplateState(
    val uiState: UiState,
    val vehicles: List<VehiclesFileModel>,
    val inputs: List<ManageNorreVioInputModel>,
    val imageUrl: String,
    val selectedImageId: String?,
    val mode: ModeType,
    val isSubmitEnabled: Boolean,
    val isLoading: Boolean,
)
