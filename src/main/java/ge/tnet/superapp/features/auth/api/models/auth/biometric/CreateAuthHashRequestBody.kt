/*
 * A request body holding only a device id, serialized as device_id.
 */
package ge.tnet.superapp.features.auth.api.models.auth.biometric

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAuthHashRequestBody(
    @Json(name = "device_id") val deviceId: String
)
