/*
 * Models the two kinds of item a groups-and-templates listing can hold: a group, which nests its
 * templates and extra group data, and a single template, which carries payment details. The sealed
 * parent gives both kinds a shared id, type, title, optional image and debt, so a when over the
 * subtypes is exhaustive. Each subtype fills dataType from the JSON "type" key, which is the same
 * key MelsaRixResponseJsonAdapter reads to choose the subtype.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import app.payment.model.PaymentCategory
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupModel
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupsAdditionalDataModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplatesListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class MelsaRixResponse(
    open val id: String,
    open val dataType: GroupAndTemplateType,
    open val title: String,
    open val image: ImageModel?,
    open val debt: DebtModel
) {

    /**
     * Decoding fails if additional_data or templates is absent or null; only image may be null.
     */
    @JsonClass(generateAdapter = true)
    data class GroupContentModel(
        override val id: String,
        @Json(name = "type") override val dataType: GroupAndTemplateType,
        override val title: String,
        override val image: ImageModel?,
        override val debt: DebtModel,
        @Json(name = "additional_data") val additionalDataModel: GroupsAdditionalDataModel,
        val templates: List<TemplatesListResponse>
    ) : MelsaRixResponse(id, dataType, title, image, debt)

    /**
     * Its constructor lists debt before image, the reverse of the parent's order, so build it with
     * named arguments.
     */
    @JsonClass(generateAdapter = true)
    data class TemplateContentModel(
        override val id: String,
        @Json(name = "type") override val dataType: GroupAndTemplateType,
        override val title: String,
        override val debt: DebtModel,
        override val image: ImageModel?,
        @Json(name = "payment_type") val paymentType: PaymentCategory,
        @Json(name = "additional_data") val additionalData: TemplatesAdditionalData?,
        @Json(name = "is_vehicle") val isVehicle: Boolean,
        @Json(name = "abonentCode") val abonentCode: String?,
        val group: GroupModel?
    ) : MelsaRixResponse(id, dataType, title, image, debt)

}
