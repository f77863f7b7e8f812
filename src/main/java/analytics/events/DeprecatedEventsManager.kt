/*
 * Removes analytics events that a remote config marks as deprecated, and collects, for other
 * events, the parameter names that config marks as deprecated. loadDeprecatedEvents parses the
 * config JSON into deprecatedEventNames and deprecatedEventConfigs. filterDeprecatedEvents then
 * deletes matching events from a batch in place, but only while enabled is true. Both entry points
 * return at once when CrashGuard reports the object shielded.
 */
package analytics.events

import app.errors.CrashGuard
import app.events3.AnalyticsEvent
import identity.AppIdentity
import org.json.JSONObject
import sdk.JsonUtils
import sdk.RemoteConfigStore

internal object DeprecatedEventsManager {

    /**
     * filterDeprecatedEvents leaves every batch untouched until this is set to true.
     */
    var enabled: Boolean = false

    /**
     * Events that stay but carry deprecated parameters; this list is cleared and rebuilt on each
     * successful parse.
     */
    val deprecatedEventConfigs = ArrayList<DeprecatedEvent>()

    /**
     * Names of wholly deprecated events, matched exactly against AnalyticsEvent.eventName.
     */
    val deprecatedEventNames = HashSet<String>()

    class DeprecatedEvent(
        val name: String,
        var params: List<String>
    )

    @JvmStatic
    internal fun filterDeprecatedEvents(events: ArrayList<AnalyticsEvent>) {
        if (CrashGuard.isShielded(DeprecatedEventsManager::class.java)) {
            return
        }

        try {
            if (!enabled) return

            // Removing through the iterator avoids a ConcurrentModificationException and mutates
            // the caller's list directly.
            val iter = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                if (deprecatedEventNames.contains(event.eventName)) {
                    iter.remove()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.report(DeprecatedEventsManager::class.java, t)
        }
    }

    @Synchronized
    internal fun loadDeprecatedEvents() {
        if (CrashGuard.isShielded(this)) {
            return
        }

        try {
            // With no stored config for this app id, both collections keep their previous
            // contents.
            val cfg = RemoteConfigStore.getConfig(AppIdentity.getId(), false) ?: return

            val json = cfg.json
            if (json != null && json.length > 0) {
                val jsonObject = JSONObject(json)

                deprecatedEventConfigs.clear()

                val iter = jsonObject.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    // A key whose value is not a JSON object makes getJSONObject throw, and the
                    // Exception branch below then stops the parse without reporting it.
                    val value = jsonObject.getJSONObject(key)
                    if (value != null) {
                        // For {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}},
                        // "a" goes to deprecatedEventNames and "b" becomes a DeprecatedEvent with
                        // params [x].
                        if (value.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                            continue
                        }

                        val paramList = value.optJSONArray("deprecated_param")
                        val deprecatedEvent = DeprecatedEvent(key, ArrayList<String>())
                        if (paramList != null) {
                            deprecatedEvent.params = JsonUtils.parseStringArray(paramList)
                        }

                        deprecatedEventConfigs.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
            // NOP
        } catch (t: Throwable) {
            CrashGuard.report(this, t)
        }
    }
}
