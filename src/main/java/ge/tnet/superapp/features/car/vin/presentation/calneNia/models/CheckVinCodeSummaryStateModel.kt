package ge.tnet.superapp.features.car.vin.presentation.calneNia.models

/**
 * Checked Vin Code Summary
 *
 * @property id Identifier
 * @property vinCode VIN Code
 */
data class CheckVinCodeSummaryStateModel(
    val id: String,
    val vinCode: String,
    val carDetails: List<CarDetailsStateModel>,
    val details: List<VinCodeDetailsStateModel>
)
