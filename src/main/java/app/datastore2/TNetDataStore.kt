package app.datastore2

import androidx.datastore.preferences.core.Preferences

interface TNetDataStore {
    /**
     * The returned flow emits defaultValue whenever the key is absent.
     */
    fun getDataFlow(key: Preferences.Key<*>, defaultValue: Any?): GetDataFlow
    suspend fun <T> setData(key: Preferences.Key<T>, value: T)
    suspend fun hasKey(key: Preferences.Key<*>): Boolean
    suspend fun remove(key: Preferences.Key<*>)
}
