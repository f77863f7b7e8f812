package screenstate

import ge.tnet.superapp.core.navigation.models.NorreVioModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model.NorreVioStateModel
import java.math.BigDecimal

/**
 * The state of a car's fines screen (NorreVioDetailsScreenViewModel): the car's fines, the total of
 * the selected ones and the selection flags.
 */
data class CarTemplateDetailsState(
    val uiState: UiState,
    val vehicles: List<NorreVioStateModel>,
    val modeType: NorreVioModeType,
    val templateName: String,
    val totalAmount: BigDecimal,
    val isAllSelected: Boolean,
    val isSelectAllPenalty: Boolean,
    val isPayButtonEnabled: Boolean,
    val isShimmerVisible: Boolean,
)
