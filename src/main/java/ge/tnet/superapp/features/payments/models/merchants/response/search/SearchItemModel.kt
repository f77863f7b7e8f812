/*
 * Describes one search result: id and title are required, and everything else is optional. Nested
 * values such as image and additionalData are parsed by their own types' adapters. Unlike the
 * snake_case fields, debt, abonentCode, group and badge carry no @Json name. Their JSON keys must
 * therefore match the property names exactly, for example abonentCode rather than abonent_code.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionItemBadgeApiModel
import ge.tnet.superapp.features.payments.models.merchants.SearchGroupModel
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsAdditionalDataModel

@JsonClass(generateAdapter = true)
data class SearchItemModel(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: GroupsType?,
    @Json(name = "title") val title: String,
    @Json(name = "is_templateable") val isTemplateable: Boolean?,
    @Json(name = "image") val image: ImageModel?,
    @Json(name = "additional_data") val additionalData: PaymentsAdditionalDataModel?,
    val debt: DebtModel?,
    @Json(name = "is_vehicle") val isVehicle: Boolean?,
    @Json(name = "description") val description: String?,
    val abonentCode: String?,
    val group: SearchGroupModel?,
    val badge: DashboardSectionItemBadgeApiModel?
)
