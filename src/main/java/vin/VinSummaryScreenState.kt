package vin

import cardetails.CarVinDetailsSummarySectionStateModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.VinCodeDetailsStateModel

/**
 * The VIN summary screen (CalneNiaScreen): the checked VIN, the car it names, the report providers
 * with their record counts, the chosen provider and its price, and the purchase button. Loading
 * until the check answers.
 */
data class VinSummaryScreenState(
    val uiState: UiState = UiState.Loading,
    val vinCode: String = "",
    val requestId: String = "",
    val carDetails: CarVinDetailsSummarySectionStateModel? = null,
    val vinProviders: List<VinCodeDetailsStateModel> = emptyList(),
    val selectedProviderId: String = "",
    val selectedProviderPrice: String = "",
    val checkButtonIsEnabled: Boolean = false,
    val vinCodeInputIsEnabled: Boolean = true,
    val purchaseButtonIsEnabled: Boolean = true,
    val initiatePurchaseLoading: Boolean = false,
    val isLoading: Boolean = false,
    val hasNoInternetConnection: Boolean = false,
)
