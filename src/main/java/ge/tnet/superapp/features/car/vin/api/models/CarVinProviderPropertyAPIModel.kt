/*
 * Describes one provider property; the JSON key is_selected maps onto isSelected through the Moshi
 * annotation.
 */
package ge.tnet.superapp.features.car.vin.api.models

import com.squareup.moshi.Json

data class CarVinProviderPropertyAPIModel(
    val id: String,
    val field: String,
    val type: String,
    val title: String,
    @Json(name = "is_selected") val isSelected: Boolean
)
