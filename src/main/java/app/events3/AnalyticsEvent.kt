/*
 * Turns an event into a JSON object and back, keeping the uuid and timestamp, so a rebuilt event
 * matches the one that was written. The timestamp is held as epoch milliseconds but written as an
 * ISO-8601 instant string.
 */
package app.events3

import java.util.UUID
import org.json.JSONObject

/** One captured analytics event, as the PostHog client queues and sends it. */
class AnalyticsEvent(
    val eventName: String,
    val distinctId: String,
    val properties: Map<String, Any>,
    val timestamp: Long = System.currentTimeMillis(),
    val uuid: String = UUID.randomUUID().toString(),
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("event", eventName)
        put("distinct_id", distinctId)
        put("uuid", uuid)
        // Instant.toString gives a UTC ISO-8601 string, and Instant.parse in fromJson reads this
        // exact form back.
        put("timestamp", java.time.Instant.ofEpochMilli(timestamp).toString())
        put("properties", JSONObject(properties))
    }

    companion object {
        /**
         * getString throws JSONException when event, distinct_id, timestamp or uuid is missing,
         * and Instant.parse throws on a malformed timestamp.
         */
        fun fromJson(json: JSONObject): AnalyticsEvent {
            val props = json.optJSONObject("properties")
            val map = LinkedHashMap<String, Any>()
            // A missing properties object gives an empty map. Values keep their JSON types, so
            // nested objects stay JSONObject and JSON nulls come back as JSONObject.NULL.
            props?.keys()?.forEach { key -> map[key] = props.get(key) }
            return AnalyticsEvent(
                eventName = json.getString("event"),
                distinctId = json.getString("distinct_id"),
                properties = map,
                timestamp = java.time.Instant.parse(json.getString("timestamp")).toEpochMilli(),
                uuid = json.getString("uuid"),
            )
        }
    }
}
