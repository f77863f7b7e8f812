/*
 * A response holding the hash returned by the server.
 */
package ge.tnet.superapp.features.auth.api.models.auth.biometric

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAuthHashResponse(
    val hash: String
)
