/*
 * Pairs a title with an AffectAPIType; Moshi generates its JSON adapter.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyChangeAPIModel(
    val title: String,
    val affect: AffectAPIType,
)
