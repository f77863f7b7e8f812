/*
 * Stand-in for PostHog's capture API (its servers can't be reached from here): the app's PostHog
 * client posts its batches to posthog/{host}/batch; each event is checked and stored, and the
 * stored events can be listed (posthog/{host}/events) by the host and the tests.
 */
package backend

import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsEvents {

    class Event(val apiKey: String, val name: String, val distinctId: String, val properties: Map<String, Any?>)

    val events = CopyOnWriteArrayList<Event>()

    fun install(server: StubServer) {
        server.post("posthog/{host}/batch") { req ->
            val apiKey = (req.json["api_key"] as? String)?.takeIf { it.isNotBlank() }
                ?: throw Halt(Envelope.validation("api_key", "The api key is required."))
            val batch = req.json["batch"] as? List<*>
                ?: throw Halt(Envelope.validation("batch", "The batch must be a list of events."))
            val parsed = batch.map { item ->
                val event = item as? Map<*, *> ?: throw Halt(Envelope.validation("batch", "Each event must be an object."))
                val name = (event["event"] as? String)?.takeIf { it.isNotBlank() }
                    ?: throw Halt(Envelope.validation("event", "Each event needs a name."))
                val distinctId = (event["distinct_id"] as? String)?.takeIf { it.isNotBlank() }
                    ?: throw Halt(Envelope.validation("distinct_id", "Each event needs a distinct id."))
                @Suppress("UNCHECKED_CAST")
                Event(apiKey, name, distinctId, (event["properties"] as? Map<String, Any?>).orEmpty())
            }
            events += parsed
            StubResponse(200, Json.write(mapOf("status" to 1)).toByteArray(), "application/json")
        }

        server.get("posthog/{host}/events") { _ ->
            Envelope.ok(events.map { mapOf("event" to it.name, "distinct_id" to it.distinctId, "properties" to it.properties) })
        }
    }
}
