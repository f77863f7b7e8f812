/*
 * Describes a saved payment template: id, title and payment category are required, while type,
 * additional data, abonent code, debt, image and group are optional. The JSON key for debt is
 * dept, and abonentCode keeps a camel-case key. Both therefore differ from the snake_case keys
 * used for payment_type and additional_data.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import app.payment.model.PaymentCategory
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: GroupsType?,
    @Json(name = "title")
    val title: String,
    @Json(name = "payment_type")
    val paymentType: PaymentCategory,
    @Json(name = "additional_data")
    val additionalData: TemplatesAdditionalData?,
    @Json(name = "abonentCode")
    val abonentCode: String?,
    @Json(name = "dept")
    val debt: DebtModel?,
    @Json(name = "image")
    val image: ImageModel?,
    @Json(name = "group")
    val group: GroupModel?
)
