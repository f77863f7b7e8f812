/*
 * Moshi-serialized object holding one required string field named token.
 */
package ge.tnet.superapp.features.auth.api.models.auth.social.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialNetworkRequestBody(
    val token: String,
)
