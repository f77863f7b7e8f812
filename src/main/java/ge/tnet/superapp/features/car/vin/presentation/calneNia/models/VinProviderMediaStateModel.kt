/*
 * UI-layer media entry pairing a theme type with its value.
 */
package ge.tnet.superapp.features.car.vin.presentation.calneNia.models

data class VinProviderMediaStateModel(
    val type: VinProviderThemeType,
    val value: String,
)
