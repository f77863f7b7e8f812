/*
 * Holds one payable item from a JSON payload. id, type, title and the templateable flag are
 * required. description, the vehicle flag and image may be absent or null.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.merchants

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsItemsResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: PaymentsItemType,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "is_templateable")
    val isTemplateable: Boolean,
    @Json(name = "is_vehicle")
    val isVehicle: Boolean?,
    @Json(name = "image")
    val image: ImageModel?,
)
