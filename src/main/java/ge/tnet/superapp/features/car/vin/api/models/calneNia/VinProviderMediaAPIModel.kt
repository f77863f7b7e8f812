/*
 * Moshi model for one provider media entry: its theme type and value string.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VinProviderMediaAPIModel(
    val type: VinProviderThemeTypeAPIModel,
    val value: String
)
