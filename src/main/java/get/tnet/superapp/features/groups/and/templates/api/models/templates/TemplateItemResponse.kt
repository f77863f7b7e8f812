/*
 * Groups one template entry: its debt, the merchant item, a list of additional title and
 * description pairs, and an optional saved template. Only template may be null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse

@JsonClass(generateAdapter = true)
data class TemplateItemResponse(
    @Json(name = "debt")
    val debt: DebtModel,
    @Json(name = "template")
    val template: TemplateModel?,
    @Json(name = "item")
    val item: PaymentsItemsResponse,
    @Json(name = "additional_data")
    val additionalData: List<TemplateItemAdditionalDataModel>
)
