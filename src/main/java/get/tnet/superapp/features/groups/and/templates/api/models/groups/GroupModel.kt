/*
 * Pairs a group's required string id with its required title.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupModel(
    val id: String,
    val title: String,
)
