/*
 * UI-layer provider entry with its record count.
 */
package ge.tnet.superapp.features.car.vin.presentation.calneNia.models

data class VinCodeDetailsStateModel(
    val records: Int,
    val provider: VinProviderStateModel,
)
