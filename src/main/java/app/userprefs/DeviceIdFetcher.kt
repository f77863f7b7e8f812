/*
 * Returns a device id from preferences, generating and storing a random UUID when the stored value
 * reads as empty. The companion mutex is shared by every instance, so concurrent callers wait in
 * turn and only one id is generated.
 */
package app.userprefs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

class DeviceIdFetcher(private val userPreferences: UserPreferencesImpl) {
    suspend fun fetch(): String = mutex.withLock {
        val id = userPreferences.dataStoreUtil
            .getDataFlow(UserPreferencesImpl.deviceIdKey, initialValue = "").first()
        if (id.isEmpty()) {
            // No stored id yet: generate one and persist it
            val newId = UUID.randomUUID().toString()
            userPreferences.dataStoreUtil.setData(UserPreferencesImpl.deviceIdKey, newId)
            return newId
        }
        id
    }

    private companion object {
        private val mutex = Mutex()
    }
}
