/*
 * Pairs one price-bound Field with the string value assigned to it.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffectField(
    val field: Field,
    val value: String
)
