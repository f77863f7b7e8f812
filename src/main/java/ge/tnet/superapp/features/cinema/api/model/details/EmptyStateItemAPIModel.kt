/*
 * Wraps the single required message string for an empty state.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EmptyStateItemAPIModel(
    val message: String,
)
