/*
 * Holds one checkout details section: its kind, title, optional subtitle that defaults to null,
 * and its list of entries.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailsModel(
    val type: DetailsType,
    val title: String,
    val subtitle: String? = null,
    val data: List<DetailsDataModel>,
)
