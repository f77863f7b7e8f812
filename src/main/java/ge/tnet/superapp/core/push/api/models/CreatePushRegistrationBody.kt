/*
 * Request body for creating a push registration: Firebase token, app version and build, device
 * type, OS version and id.
 */
package ge.tnet.superapp.core.push.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePushRegistrationBody(
    val firebase_token: String,
    val application_version: String,
    val application_build_number: Int,
    val device_type_id: Int,
    val device_os_version: Int,
    val device_id: String,
)
