/*
 * Keeps a map from EventKey to lists of RetainedComponentHolder, appending to the existing list
 * when a key repeats. On serialization the store is replaced by SerializationProxy, whose
 * readResolve builds a new store from the proxied map. Both writeReplace and addEvents do nothing
 * when CrashGuard marks the instance shielded, and they pass thrown errors to CrashGuard.report.
 */
package app.events3

import app.errors.CrashGuard
import java.io.Serializable

class AppEventStore : Serializable {
    val eventMap = HashMap<EventKey, MutableList<RetainedComponentHolder>>()

    constructor()

    constructor(appEventMap: HashMap<EventKey, MutableList<RetainedComponentHolder>>) {
        eventMap.putAll(appEventMap)
    }

    class SerializationProxy(val proxyEvents: HashMap<EventKey, MutableList<RetainedComponentHolder>>) : Serializable {
        private fun readResolve(): Any {
            return AppEventStore(proxyEvents)
        }
    }

    // Serialized through SerializationProxy
    private fun writeReplace(): Any? {
        if (CrashGuard.isShielded(this)) {
            return null
        }
        return try {
            SerializationProxy(eventMap)
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            null
        }
    }

    fun addEvents(key: EventKey, appEvents: List<RetainedComponentHolder>) {
        if (CrashGuard.isShielded(this)) return
        try {
            if (!eventMap.containsKey(key)) {
                // The first add for a key stores a mutable copy, so later addAll calls never
                // change the caller's list.
                eventMap[key] = appEvents.toMutableList()
            } else {
                eventMap[key]?.addAll(appEvents)
            }
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }
}
