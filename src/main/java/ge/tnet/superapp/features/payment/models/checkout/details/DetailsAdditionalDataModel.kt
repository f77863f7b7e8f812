/*
 * Extra detail data with an optional id; Moshi generates its JSON adapter.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailsAdditionalDataModel(
    val id: String? = null,
)
