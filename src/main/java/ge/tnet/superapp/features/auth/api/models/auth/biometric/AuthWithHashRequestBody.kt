/*
 * A request body holding a device id and a hash, with deviceId named device_id in JSON.
 */
package ge.tnet.superapp.features.auth.api.models.auth.biometric

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthWithHashRequestBody(
    @Json(name = "device_id") val deviceId: String,
    val hash: String
)
