/*
 * Describes one VIN provider with display texts, a price held as a string, a list of property
 * entries and media items.
 */
package ge.tnet.superapp.features.car.vin.api.models

import ge.tnet.superapp.features.car.vin.api.models.calneNia.VinProviderMediaAPIModel

data class CarVinProviderApiModel(
    val id: String,
    val name: String,
    val example: String,
    val description: String,
    val price: String,
    val properties: List<CarVinProviderPropertyAPIModel>,
    val media: List<VinProviderMediaAPIModel>
)
