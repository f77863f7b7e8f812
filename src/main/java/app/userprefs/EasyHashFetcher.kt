/*
 * Reads the easy hash once, as the first value of its preference flow, defaulting to empty.
 */
package app.userprefs

import kotlinx.coroutines.flow.first

class EasyHashFetcher(private val userPreferences: UserPreferencesImpl) {
    suspend fun fetch(): String {
        return userPreferences.dataStoreUtil.getDataFlow(UserPreferencesImpl.easyHashKey, initialValue = "").first()
    }
}
