/*
 * Describes one dashboard section: a title, its DashboardSectionType, an optional InfoModel under
 * additional_data, and its list of SearchItemModel entries. Only additionalData is nullable.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchItemModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsDashboardResponse(
    val title: String,
    val type: DashboardSectionType,
    @Json(name = "additional_data")
    val additionalData: InfoModel?,
    val items: List<SearchItemModel>
)
