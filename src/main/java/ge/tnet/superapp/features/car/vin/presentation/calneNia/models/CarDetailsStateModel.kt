/*
 * UI-layer car detail entry: a type label paired with a value.
 */
package ge.tnet.superapp.features.car.vin.presentation.calneNia.models

data class CarDetailsStateModel(
    val type: String,
    val value: String
)
