/*
 * Carries a cinema item's id, title and description; all three are required and non-null.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CinemaSectionItemSummaryAPIModel(
    val id: String,
    val title: String,
    val description: String,
)
