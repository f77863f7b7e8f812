/*
 * Request body for revoking a push registration; the token is serialized under the key
 * firebase_token.
 */
package ge.tnet.superapp.core.push.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevokePushRegistrationBody(
    @Json(name = "firebase_token")
    val firebaseToken: String,
)
