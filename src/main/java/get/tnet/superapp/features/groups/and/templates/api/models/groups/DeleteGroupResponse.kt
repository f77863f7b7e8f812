/*
 * Holds the one required boolean "result", which Moshi reads through
 * DeleteGroupResponseJsonAdapter.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteGroupResponse(
    val result: Boolean,
)
