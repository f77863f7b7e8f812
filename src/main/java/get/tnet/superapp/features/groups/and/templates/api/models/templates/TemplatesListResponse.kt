/*
 * Holds one entry of a templates list as Moshi reads and writes it. id, type, title, debt and
 * isVehicle must be present and non-null, while abonentCode, group, additionalData and image may
 * be null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupModel

@JsonClass(generateAdapter = true)
data class TemplatesListResponse(
    val id: String,
    val type: GroupAndTemplateType,
    val title: String,
    @Json(name = "abonentCode")
    val abonentCode: String?,
    val group: GroupModel?,
    @Json(name = "additional_data")
    val additionalData: TemplatesAdditionalData?,
    @Json(name = "debt")
    val debt: DebtModel,
    val image: ImageModel?,
    @Json(name = "is_vehicle")
    val isVehicle: Boolean,
)
