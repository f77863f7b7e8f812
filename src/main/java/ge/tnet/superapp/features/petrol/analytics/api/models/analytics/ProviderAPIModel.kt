/*
 * Pairs a provider's id with its key, both required non-null strings.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderAPIModel(val id: String, val key: String)
