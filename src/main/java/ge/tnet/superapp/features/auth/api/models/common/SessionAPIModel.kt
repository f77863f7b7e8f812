/*
 * Holds session tokens and expiry; only refresh_token may be null or absent in JSON.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionAPIModel(val access_token: String, val expires_at: Long, val refresh_token: String?)
