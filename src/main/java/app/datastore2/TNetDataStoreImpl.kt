/*
 * Implements the store over a Preferences DataStore; reads wrap its data stream in GetDataFlow,
 * while writes and removals run inside edit transactions and log the key name.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import timber.log.Timber

class TNetDataStoreImpl(
    private val dataStore: DataStore<Preferences>
) : TNetDataStore {

    /**
     * The cast is unchecked because GetDataFlow emits Any?; it holds as long as stored values and
     * the default share the key's type T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getDataFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return GetDataFlow(dataStore.data, key, defaultValue) as Flow<T>
    }

    override suspend fun <T> setData(key: Preferences.Key<T>, value: T) {
        dataStore.edit {
            it[key] = value
            Timber.tag("DataStoreUtil")
            Timber.w("setSecuredData(${key.name})")
        }
    }

    override suspend fun hasKey(key: Preferences.Key<*>): Boolean {
        // Reads only the current snapshot via first(), so later changes to the key are not
        // observed.
        return dataStore.data.first().contains(key)
    }

    override suspend fun remove(key: Preferences.Key<*>) {
        dataStore.edit {
            it.remove(key = key)
            Timber.tag("DataStoreUtil")
            Timber.w("remove(${key.name})")
        }
    }

}
