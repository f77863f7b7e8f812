/*
 * Adapts a collector of plain values so it can collect DataResult wrappers. Each wrapper is
 * unpacked in emit, and only the data case reaches the wrapped collector. Failures instead end
 * collection by throwing.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

// Forwards stored data downstream and rethrows any stored read or write failure.
class MappingCollector<T>(private val upstream: FlowCollector<T>) :
    FlowCollector<DataResult<T>> {
    override suspend fun emit(value: DataResult<T>) {
        // A thrown exception here stops the flow, so error results never reach the wrapped
        // collector as values.
        when (value) {
            is Data -> upstream.emit(value.data)
            is ReadError -> throw value.e
            is WriteError -> throw value.e
            is UnsetValue -> {
                // An unset result reaching collection is reported as an illegal state, not passed
                // downstream.
                throw IllegalStateException(
                    "This is a bug in DataStore. " +
                            "Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new" +
                            "?component=907884&template=1466542"
                )
            }
        }
    }
}
