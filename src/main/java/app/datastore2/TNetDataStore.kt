/*
 * Declares a preferences-backed key-value store: a reactive read with a fallback value, plus
 * suspending write, presence check and removal.
 */
package app.datastore2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface TNetDataStore {
    fun <T> getDataFlow(key: Preferences.Key<T>, initialValue: T): Flow<T>
    suspend fun <T> setData(key: Preferences.Key<T>, value: T)
    suspend fun hasKey(key: Preferences.Key<*>): Boolean
    suspend fun remove(key: Preferences.Key<*>)
}
