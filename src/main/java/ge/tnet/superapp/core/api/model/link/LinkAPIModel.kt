/*
 * Moshi-serialized link that pairs a target kind with its URL string.
 */
package ge.tnet.superapp.core.api.model.link

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkAPIModel(
    val target: LinkAPIType,
    val url: String
)
