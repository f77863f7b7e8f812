/*
 * Stand-in for the app's backend: push-token registration (and, as they come, the other routes of
 * the notifications, permissions, consent and background-work areas). A device registers its push
 * token under its device id; registering again replaces the device's token, revoking drops it.
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class NotifyRoutes(private val server: StubServer) {

    class PushRegistration(
        val uuid: String,
        val token: String,
        val deviceId: String,
        val appVersion: String,
        val buildNumber: Int,
        val osVersion: Int,
    )

    /** The registered tokens, by device id. */
    val pushRegistrations = ConcurrentHashMap<String, PushRegistration>()

    fun install() {
        server.post("push/register") { req ->
            val token = req.required("firebase_token")
            val deviceId = req.required("device_id")
            val build = req.required("application_build_number").toIntOrNull()
                ?: throw Halt(Envelope.validation("application_build_number", "The application build number must be a number."))
            if (req.param("device_type_id") != "2") throw Halt(Envelope.validation("device_type_id", "Unknown device type."))
            val registration = PushRegistration(
                uuid = pushRegistrations[deviceId]?.uuid ?: UUID.randomUUID().toString(),
                token = token,
                deviceId = deviceId,
                appVersion = req.required("application_version"),
                buildNumber = build,
                osVersion = req.param("device_os_version")?.toIntOrNull() ?: 0,
            )
            pushRegistrations[deviceId] = registration
            Envelope.ok(mapOf("uuid" to registration.uuid))
        }

        server.post("push/revoke") { req ->
            val token = req.required("firebase_token")
            val removed = pushRegistrations.values.filter { it.token == token }.onEach { pushRegistrations.remove(it.deviceId) }
            if (removed.isEmpty()) Envelope.notFound("No registration holds this token.") else Envelope.ok(mapOf("result" to true))
        }
    }
}
