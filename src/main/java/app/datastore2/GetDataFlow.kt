/*
 * Turns a stream of DataStore preferences into a stream of one key's value, using the default when
 * the key is absent and logging every emission with the key name.
 */
package app.datastore2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Emits the value stored under [key], or [defaultValue] when it is absent. */
class GetDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<*>,
    private val defaultValue: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val v = value[key] ?: defaultValue
            // Timber's tag applies only to the next log call, so it is set right before the
            // warning.
            Timber.tag("DataStoreUtil")
            Timber.w("getSecuredData(${key.name})")
            collector.emit(v)
        }
    }
}
