/*
 * Moshi model of one additional-data object. Its JSON snake_case keys map to camelCase properties,
 * and none of the properties are nullable, so every field must be present.
 */
package ge.tnet.superapp.features.state.services.api.models.publicServices

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up the AdditionalDataAPIModelJsonAdapter class by name
 * instead of reading this class reflectively.
 */
@JsonClass(generateAdapter = true)
data class AdditionalDataAPIModel(
    val id: String,
    val type: AdditionalServiceAPIType,
    @Json(name = "is_templateable")
    val isTemplateable: Boolean,
    @Json(name = "is_vehicle")
    val isVehicle: Boolean,
    val title: String,
    val image: ImageModel
)
