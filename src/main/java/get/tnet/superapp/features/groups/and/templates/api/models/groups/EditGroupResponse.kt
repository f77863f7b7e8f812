/*
 * Holds a group with required id, type, title and debt, while additional_data and image are
 * nullable, so the adapter accepts them when absent or null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditGroupResponse(
    val id: String,
    val type: GroupsType,
    val title: String,
    @Json(name = "additional_data") val additionalData: GroupsAdditionalDataModel?,
    @Json(name = "image") val image: ImageModel?,
    val debt: DebtModel,
)
