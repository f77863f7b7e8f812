/*
 * Holds four nullable extras: a cover flag, a background colour string, a MoneyInfoModel and a
 * destination type; destination uses its property name as its JSON key.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsAdditionalDataModel(
    @Json(name = "has_custom_cover")
    val hasCustomCover: Boolean?,
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "money_info")
    val moneyInfo: MoneyInfoModel?,
    val destination: TemplatesAndGroupsDestinationAPIType?
)
