/*
 * Holds one search group's id and title, both required, non-null strings.
 */
package ge.tnet.superapp.features.payments.models.merchants

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchGroupModel(
    val id: String,
    val title: String
)
