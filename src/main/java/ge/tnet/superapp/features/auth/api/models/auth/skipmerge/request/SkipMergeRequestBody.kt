/*
 * Moshi-serialized object with one required string field, merge_token.
 */
package ge.tnet.superapp.features.auth.api.models.auth.skipmerge.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkipMergeRequestBody(
    val merge_token: String
)
